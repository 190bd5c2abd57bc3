/*
 * Turns the inflated home_fragment layout into an object whose final fields hold its 46 child
 * views, so callers reach each view without their own findViewById calls. Both inflate overloads
 * build the view tree and hand its root to bind. bind looks up each child by id in a fixed order,
 * then either passes all of them to the constructor or throws on the first one it cannot find. The
 * root must be a ConstraintLayout, since bind casts it. Instances hold no other state, and the
 * constructor assigns every field once.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.hjq.bar.TitleBar;
import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.layout.ShapeRecyclerView;
import com.hjq.shape.view.ShapeEditText;
import com.hjq.shape.view.ShapeTextView;
import com.hjq.shape.view.ShapeView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.gardetor.voice.R;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.gardetor.voice.view.XCollapsingToolbarLayout;

import pl.droidsonroids.gif.GifImageView;

/**
 * Instances come from bind, or from inflate through bind, which checks that each view exists; the
 * public constructor itself checks nothing.
 */
public final class HomeFragmentBinding implements ViewBinding {
  /**
   * The layout's top view itself, not a child; bind casts the view it receives to
   * ConstraintLayout, so a root of another type fails there with ClassCastException.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final CheckBox cbFavorite;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  /**
   * Bound from R.id.csb_change_speed; the field name does not follow the id, so search the layout
   * by that id, not by this name.
   */
  @NonNull
  public final SeekBar speedSeekBar;

  @NonNull
  public final XCollapsingToolbarLayout ctlHomeBar;

  /**
   * Bound from R.id.etInputText.
   */
  @NonNull
  public final ShapeEditText inputEditText;

  /**
   * Bound from R.id.etSearch.
   */
  @NonNull
  public final EditText searchEditText;

  @NonNull
  public final GifImageView gifImageView;

  /**
   * Bound from R.id.group_edit. A ConstraintLayout Group applies its own visibility to every view
   * it references, so hiding it hides all of them.
   */
  @NonNull
  public final Group loginGroup;

  /**
   * Bound from R.id.groupSpeed; like loginGroup, setting its visibility changes the views it
   * references.
   */
  @NonNull
  public final Group speedGroup;

  @NonNull
  public final ImageView imageView22;

  @NonNull
  public final ImageView imageView31;

  /**
   * Bound from R.id.ivInputText.
   */
  @NonNull
  public final ImageView inputGuideView;

  @NonNull
  public final ImageView ivReport;

  @NonNull
  public final ImageView ivSearchClose;

  @NonNull
  public final ImageView ivUseTeach;

  @NonNull
  public final ImageView ivVoiceIcon;

  @NonNull
  public final RecyclerView rcvEmo;

  @NonNull
  public final ShapeRecyclerView rcvTimbreList;

  @NonNull
  public final RecyclerView rcvTimbreType;

  @NonNull
  public final ShapeConstraintLayout sclBottomView;

  @NonNull
  public final ShapeConstraintLayout sclSearch;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final ShapeView svTempBg;

  /**
   * Declared as ImageView, and bind casts the R.id.textView10 view to ImageView, so the layout
   * must place an ImageView or a subclass under that id.
   */
  @NonNull
  public final ImageView textView10;

  @NonNull
  public final ShapeTextView textView2;

  @NonNull
  public final TextView textView33;

  @NonNull
  public final TextView textView73;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final ShapeTextView tvBottomTips;

  /**
   * Like textView10, this field and tvComposition, tvTextExtract and tvWorkshop are ImageView
   * fields; changing one to another view type means changing the field, the constructor parameter
   * and the cast in bind together.
   */
  @NonNull
  public final ImageView tvChangeAudio;

  @NonNull
  public final TextView tvClear;

  @NonNull
  public final ImageView tvComposition;

  @NonNull
  public final TextView tvInputContentCount;

  @NonNull
  public final ShapeTextView tvLanguage;

  @NonNull
  public final TextView tvMaskText;

  @NonNull
  public final ShapeTextView tvSearch;

  @NonNull
  public final TextView tvShareFrom;

  @NonNull
  public final TextView tvShareFromId;

  /**
   * Bound from R.id.tvSpeedProgress, not from an id that matches this name.
   */
  @NonNull
  public final ShapeTextView tvSpeed;

  @NonNull
  public final TextView tvStartEdit;

  @NonNull
  public final ShapeView tvStartEditBg;

  @NonNull
  public final ImageView tvTextExtract;

  @NonNull
  public final TextView tvVoiceName;

  @NonNull
  public final ImageView tvWorkshop;

  /**
   * Bound from R.id.iv_play, the last lookup in bind, so it is checked only after every other view
   * has been found.
   */
  @NonNull
  public final ImageView ivPlay;

  public HomeFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull CheckBox cbFavorite,
      @NonNull CoordinatorLayout coordinatorLayout, @NonNull SeekBar speedSeekBar,
      @NonNull XCollapsingToolbarLayout ctlHomeBar, @NonNull ShapeEditText inputEditText,
      @NonNull EditText searchEditText, @NonNull GifImageView gifImageView, @NonNull Group loginGroup,
      @NonNull Group speedGroup, @NonNull ImageView imageView22,
      @NonNull ImageView imageView31, @NonNull ImageView inputGuideView,
      @NonNull ImageView ivReport, @NonNull ImageView ivSearchClose,
      @NonNull ImageView ivUseTeach, @NonNull ImageView ivVoiceIcon,
      @NonNull RecyclerView rcvEmo, @NonNull ShapeRecyclerView rcvTimbreList,
      @NonNull RecyclerView rcvTimbreType, @NonNull ShapeConstraintLayout sclBottomView,
      @NonNull ShapeConstraintLayout sclSearch, @NonNull SmartRefreshLayout smartRefreshLayout,
      @NonNull ShapeView svTempBg, @NonNull ImageView textView10,
      @NonNull ShapeTextView textView2, @NonNull TextView textView33,
      @NonNull TextView textView73, @NonNull TitleBar titleBar,
      @NonNull ShapeTextView tvBottomTips, @NonNull ImageView tvChangeAudio,
      @NonNull TextView tvClear, @NonNull ImageView tvComposition,
      @NonNull TextView tvInputContentCount, @NonNull ShapeTextView tvLanguage,
      @NonNull TextView tvMaskText, @NonNull ShapeTextView tvSearch,
      @NonNull TextView tvShareFrom, @NonNull TextView tvShareFromId,
      @NonNull ShapeTextView tvSpeed, @NonNull TextView tvStartEdit,
      @NonNull ShapeView tvStartEditBg, @NonNull ImageView tvTextExtract,
      @NonNull TextView tvVoiceName, @NonNull ImageView tvWorkshop, @NonNull ImageView ivPlay) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.cbFavorite = cbFavorite;
    this.coordinatorLayout = coordinatorLayout;
    this.speedSeekBar = speedSeekBar;
    this.ctlHomeBar = ctlHomeBar;
    this.inputEditText = inputEditText;
    this.searchEditText = searchEditText;
    this.gifImageView = gifImageView;
    this.loginGroup = loginGroup;
    this.speedGroup = speedGroup;
    this.imageView22 = imageView22;
    this.imageView31 = imageView31;
    this.inputGuideView = inputGuideView;
    this.ivReport = ivReport;
    this.ivSearchClose = ivSearchClose;
    this.ivUseTeach = ivUseTeach;
    this.ivVoiceIcon = ivVoiceIcon;
    this.rcvEmo = rcvEmo;
    this.rcvTimbreList = rcvTimbreList;
    this.rcvTimbreType = rcvTimbreType;
    this.sclBottomView = sclBottomView;
    this.sclSearch = sclSearch;
    this.smartRefreshLayout = smartRefreshLayout;
    this.svTempBg = svTempBg;
    this.textView10 = textView10;
    this.textView2 = textView2;
    this.textView33 = textView33;
    this.textView73 = textView73;
    this.titleBar = titleBar;
    this.tvBottomTips = tvBottomTips;
    this.tvChangeAudio = tvChangeAudio;
    this.tvClear = tvClear;
    this.tvComposition = tvComposition;
    this.tvInputContentCount = tvInputContentCount;
    this.tvLanguage = tvLanguage;
    this.tvMaskText = tvMaskText;
    this.tvSearch = tvSearch;
    this.tvShareFrom = tvShareFrom;
    this.tvShareFromId = tvShareFromId;
    this.tvSpeed = tvSpeed;
    this.tvStartEdit = tvStartEdit;
    this.tvStartEditBg = tvStartEditBg;
    this.tvTextExtract = tvTextExtract;
    this.tvVoiceName = tvVoiceName;
    this.tvWorkshop = tvWorkshop;
    this.ivPlay = ivPlay;
  }

  /**
   * Returns the root view, typed as ConstraintLayout so callers need no cast.
   */
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout params from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static HomeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the null parent never reaches addView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's own root rather than the
    // parent. When a parent is given, it still supplies the layout params for that root.
    View root = inflater.inflate(R.layout.home_fragment, parent, false);
    // Attaching is done by hand after inflation. A true flag with a null parent throws
    // NullPointerException at addView, so callers must pass a parent whenever they ask to attach.
    if (attachToParent) {
      parent.addView(root);
    }
    // The returned binding wraps the same root that was added to the parent, when attaching was
    // requested.
    return bind(root);
  }

  /**
   * Expects the root of a home_fragment inflation. Looks up each required child in turn and
   * returns a binding only when all are present; otherwise it throws.
   */
  @NonNull
  public static HomeFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block, which skips the return and falls
    // through to the throw below. The local String of the same name after the block does not
    // clash, because labels and variables live in separate namespaces.
    missingId: {
      // id is reassigned before every lookup so that, after a break, it still holds the id whose
      // lookup failed.
      id = R.id.app_bar_layout;
      // findChildViewById searches the root's descendants but never matches the root itself. If a
      // view is found under the id but has another class, the cast throws ClassCastException
      // instead of reaching the throw below.
      AppBarLayout appBarLayout = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.cbFavorite;
      CheckBox cbFavorite = (CheckBox) ViewBindings.findChildViewById(rootView, id);
      if (cbFavorite == null) {
        break missingId;
      }

      id = R.id.coordinator_layout;
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) ViewBindings.findChildViewById(rootView, id);
      if (coordinatorLayout == null) {
        break missingId;
      }

      // The id and local name differ from the field this fills (speedSeekBar); the constructor
      // maps arguments to fields by position only.
      id = R.id.csb_change_speed;
      SeekBar csbChangeSpeed = (SeekBar) ViewBindings.findChildViewById(rootView, id);
      if (csbChangeSpeed == null) {
        break missingId;
      }

      id = R.id.ctl_home_bar;
      XCollapsingToolbarLayout ctlHomeBar = (XCollapsingToolbarLayout) ViewBindings.findChildViewById(rootView, id);
      if (ctlHomeBar == null) {
        break missingId;
      }

      id = R.id.etInputText;
      ShapeEditText etInputText = (ShapeEditText) ViewBindings.findChildViewById(rootView, id);
      if (etInputText == null) {
        break missingId;
      }

      id = R.id.etSearch;
      EditText etSearch = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.gifImageView;
      GifImageView gifImageView = (GifImageView) ViewBindings.findChildViewById(rootView, id);
      if (gifImageView == null) {
        break missingId;
      }

      // Fills the loginGroup field, by its position in the constructor call.
      id = R.id.group_edit;
      Group groupEdit = (Group) ViewBindings.findChildViewById(rootView, id);
      if (groupEdit == null) {
        break missingId;
      }

      id = R.id.groupSpeed;
      Group groupSpeed = (Group) ViewBindings.findChildViewById(rootView, id);
      if (groupSpeed == null) {
        break missingId;
      }

      id = R.id.imageView22;
      ImageView imageView22 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView22 == null) {
        break missingId;
      }

      id = R.id.imageView31;
      ImageView imageView31 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView31 == null) {
        break missingId;
      }

      id = R.id.ivInputText;
      ImageView ivInputText = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivInputText == null) {
        break missingId;
      }

      id = R.id.ivReport;
      ImageView ivReport = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivReport == null) {
        break missingId;
      }

      id = R.id.ivSearchClose;
      ImageView ivSearchClose = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivSearchClose == null) {
        break missingId;
      }

      id = R.id.ivUseTeach;
      ImageView ivUseTeach = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivUseTeach == null) {
        break missingId;
      }

      id = R.id.ivVoiceIcon;
      ImageView ivVoiceIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivVoiceIcon == null) {
        break missingId;
      }

      id = R.id.rcvEmo;
      RecyclerView rcvEmo = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rcvEmo == null) {
        break missingId;
      }

      id = R.id.rcv_timbre_list;
      ShapeRecyclerView rcvTimbreList = (ShapeRecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rcvTimbreList == null) {
        break missingId;
      }

      id = R.id.rcv_timbre_type;
      RecyclerView rcvTimbreType = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rcvTimbreType == null) {
        break missingId;
      }

      id = R.id.sclBottomView;
      ShapeConstraintLayout sclBottomView = (ShapeConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (sclBottomView == null) {
        break missingId;
      }

      id = R.id.sclSearch;
      ShapeConstraintLayout sclSearch = (ShapeConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (sclSearch == null) {
        break missingId;
      }

      id = R.id.smartRefreshLayout;
      SmartRefreshLayout smartRefreshLayout = (SmartRefreshLayout) ViewBindings.findChildViewById(rootView, id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      id = R.id.svTempBg;
      ShapeView svTempBg = (ShapeView) ViewBindings.findChildViewById(rootView, id);
      if (svTempBg == null) {
        break missingId;
      }

      id = R.id.textView10;
      ImageView textView10 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (textView10 == null) {
        break missingId;
      }

      id = R.id.textView2;
      ShapeTextView textView2 = (ShapeTextView) ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.textView33;
      TextView textView33 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView33 == null) {
        break missingId;
      }

      id = R.id.textView73;
      TextView textView73 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView73 == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBar titleBar = (TitleBar) ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tvBottomTips;
      ShapeTextView tvBottomTips = (ShapeTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvBottomTips == null) {
        break missingId;
      }

      id = R.id.tvChangeAudio;
      ImageView tvChangeAudio = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (tvChangeAudio == null) {
        break missingId;
      }

      id = R.id.tvClear;
      TextView tvClear = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvClear == null) {
        break missingId;
      }

      id = R.id.tvComposition;
      ImageView tvComposition = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (tvComposition == null) {
        break missingId;
      }

      id = R.id.tvInputContentCount;
      TextView tvInputContentCount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvInputContentCount == null) {
        break missingId;
      }

      id = R.id.tvLanguage;
      ShapeTextView tvLanguage = (ShapeTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvLanguage == null) {
        break missingId;
      }

      id = R.id.tvMaskText;
      TextView tvMaskText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMaskText == null) {
        break missingId;
      }

      id = R.id.tvSearch;
      ShapeTextView tvSearch = (ShapeTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }

      id = R.id.tvShareFrom;
      TextView tvShareFrom = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvShareFrom == null) {
        break missingId;
      }

      id = R.id.tvShareFromId;
      TextView tvShareFromId = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvShareFromId == null) {
        break missingId;
      }

      id = R.id.tvSpeedProgress;
      ShapeTextView tvSpeedProgress = (ShapeTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSpeedProgress == null) {
        break missingId;
      }

      id = R.id.tvStartEdit;
      TextView tvStartEdit = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvStartEdit == null) {
        break missingId;
      }

      id = R.id.tvStartEditBg;
      ShapeView tvStartEditBg = (ShapeView) ViewBindings.findChildViewById(rootView, id);
      if (tvStartEditBg == null) {
        break missingId;
      }

      id = R.id.tvTextExtract;
      ImageView tvTextExtract = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (tvTextExtract == null) {
        break missingId;
      }

      id = R.id.tvVoiceName;
      TextView tvVoiceName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvVoiceName == null) {
        break missingId;
      }

      id = R.id.tvWorkshop;
      ImageView tvWorkshop = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (tvWorkshop == null) {
        break missingId;
      }

      id = R.id.iv_play;
      // No cast is written here: findChildViewById is generic and takes its return type from the
      // ImageView variable, so a view of the wrong class fails with ClassCastException at this
      // assignment.
      ImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      // Reached only after all 46 lookups have returned non-null, so every constructor argument is
      // non-null.
      return new HomeFragmentBinding((ConstraintLayout) rootView, appBarLayout, cbFavorite,
          coordinatorLayout, csbChangeSpeed, ctlHomeBar, etInputText, etSearch, gifImageView,
          groupEdit, groupSpeed, imageView22, imageView31, ivInputText, ivReport, ivSearchClose,
          ivUseTeach, ivVoiceIcon, rcvEmo, rcvTimbreList, rcvTimbreType, sclBottomView, sclSearch,
          smartRefreshLayout, svTempBg, textView10, textView2, textView33, textView73, titleBar,
          tvBottomTips, tvChangeAudio, tvClear, tvComposition, tvInputContentCount, tvLanguage,
          tvMaskText, tvSearch, tvShareFrom, tvShareFromId, tvSpeedProgress, tvStartEdit,
          tvStartEditBg, tvTextExtract, tvVoiceName, tvWorkshop, ivPlay);
    }
    // Reached only through a break, with id naming the first view not found; the ids after it are
    // never looked up. Example: if rcvEmo is the first one not found, the message ends with the
    // full resource name for R.id.rcvEmo, in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws NullPointerException instead of returning null, which keeps the @NonNull return;
    // binding a layout that lacks any of the 46 ids fails here.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

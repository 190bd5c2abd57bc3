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
import com.gardetor.voice.view.XCollapsingToolbarLayout;

import pl.droidsonroids.gif.GifImageView;

/**
 * Holds one final reference for each view that bind() requires from the home_fragment layout, plus
 * the root. Each field is set once in the constructor, so views added to or replaced in the tree
 * afterwards are not reflected here.
 */
public final class HomeFragmentBinding implements p4.b_2 {
  @x.p0_2
  public final ConstraintLayout rootView;

  @x.p0_2
  public final AppBarLayout appBarLayout;

  @x.p0_2
  public final CheckBox cbFavorite;

  @x.p0_2
  public final CoordinatorLayout coordinatorLayout;

  @x.p0_2
  public final SeekBar csbChangeSpeed;

  @x.p0_2
  public final XCollapsingToolbarLayout ctlHomeBar;

  @x.p0_2
  public final ShapeEditText etInputText;

  @x.p0_2
  public final EditText etSearch;

  @x.p0_2
  public final GifImageView gifImageView;

  @x.p0_2
  public final Group groupEdit;

  @x.p0_2
  public final Group groupSpeed;

  @x.p0_2
  public final ImageView imageView22;

  @x.p0_2
  public final ImageView imageView31;

  @x.p0_2
  public final ImageView ivInputText;

  @x.p0_2
  public final ImageView ivReport;

  @x.p0_2
  public final ImageView ivSearchClose;

  @x.p0_2
  public final ImageView ivUseTeach;

  @x.p0_2
  public final ImageView ivVoiceIcon;

  @x.p0_2
  public final RecyclerView rcvEmo;

  @x.p0_2
  public final ShapeRecyclerView rcvTimbreList;

  @x.p0_2
  public final RecyclerView rcvTimbreType;

  @x.p0_2
  public final ShapeConstraintLayout sclBottomView;

  @x.p0_2
  public final ShapeConstraintLayout sclSearch;

  @x.p0_2
  public final SmartRefreshLayout smartRefreshLayout;

  @x.p0_2
  public final ShapeView svTempBg;

  @x.p0_2
  public final ImageView textView10;

  @x.p0_2
  public final ShapeTextView textView2;

  @x.p0_2
  public final TextView textView33;

  @x.p0_2
  public final TextView textView73;

  @x.p0_2
  public final TitleBar titleBar;

  @x.p0_2
  public final ShapeTextView tvBottomTips;

  @x.p0_2
  public final ImageView tvChangeAudio;

  @x.p0_2
  public final TextView tvClear;

  @x.p0_2
  public final ImageView tvComposition;

  @x.p0_2
  public final TextView tvInputContentCount;

  @x.p0_2
  public final ShapeTextView tvLanguage;

  @x.p0_2
  public final TextView tvMaskText;

  @x.p0_2
  public final ShapeTextView tvSearch;

  @x.p0_2
  public final TextView tvShareFrom;

  @x.p0_2
  public final TextView tvShareFromId;

  @x.p0_2
  public final ShapeTextView tvSpeedProgress;

  @x.p0_2
  public final TextView tvStartEdit;

  @x.p0_2
  public final ShapeView tvStartEditBg;

  @x.p0_2
  public final ImageView tvTextExtract;

  @x.p0_2
  public final TextView tvVoiceName;

  @x.p0_2
  public final ImageView tvWorkshop;

  /**
   * Stores each argument as given and checks none of them. bind() only calls this after every
   * lookup has returned non-null, so a direct caller has to make that guarantee itself.
   */
  public HomeFragmentBinding(@x.p0_2 ConstraintLayout rootView,
      @x.p0_2 AppBarLayout appBarLayout, @x.p0_2 CheckBox cbFavorite,
      @x.p0_2 CoordinatorLayout coordinatorLayout, @x.p0_2 SeekBar csbChangeSpeed,
      @x.p0_2 XCollapsingToolbarLayout ctlHomeBar, @x.p0_2 ShapeEditText etInputText,
      @x.p0_2 EditText etSearch, @x.p0_2 GifImageView gifImageView, @x.p0_2 Group groupEdit,
      @x.p0_2 Group groupSpeed, @x.p0_2 ImageView imageView22,
      @x.p0_2 ImageView imageView31, @x.p0_2 ImageView ivInputText,
      @x.p0_2 ImageView ivReport, @x.p0_2 ImageView ivSearchClose,
      @x.p0_2 ImageView ivUseTeach, @x.p0_2 ImageView ivVoiceIcon,
      @x.p0_2 RecyclerView rcvEmo, @x.p0_2 ShapeRecyclerView rcvTimbreList,
      @x.p0_2 RecyclerView rcvTimbreType, @x.p0_2 ShapeConstraintLayout sclBottomView,
      @x.p0_2 ShapeConstraintLayout sclSearch, @x.p0_2 SmartRefreshLayout smartRefreshLayout,
      @x.p0_2 ShapeView svTempBg, @x.p0_2 ImageView textView10,
      @x.p0_2 ShapeTextView textView2, @x.p0_2 TextView textView33,
      @x.p0_2 TextView textView73, @x.p0_2 TitleBar titleBar,
      @x.p0_2 ShapeTextView tvBottomTips, @x.p0_2 ImageView tvChangeAudio,
      @x.p0_2 TextView tvClear, @x.p0_2 ImageView tvComposition,
      @x.p0_2 TextView tvInputContentCount, @x.p0_2 ShapeTextView tvLanguage,
      @x.p0_2 TextView tvMaskText, @x.p0_2 ShapeTextView tvSearch,
      @x.p0_2 TextView tvShareFrom, @x.p0_2 TextView tvShareFromId,
      @x.p0_2 ShapeTextView tvSpeedProgress, @x.p0_2 TextView tvStartEdit,
      @x.p0_2 ShapeView tvStartEditBg, @x.p0_2 ImageView tvTextExtract,
      @x.p0_2 TextView tvVoiceName, @x.p0_2 ImageView tvWorkshop) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.cbFavorite = cbFavorite;
    this.coordinatorLayout = coordinatorLayout;
    this.csbChangeSpeed = csbChangeSpeed;
    this.ctlHomeBar = ctlHomeBar;
    this.etInputText = etInputText;
    this.etSearch = etSearch;
    this.gifImageView = gifImageView;
    this.groupEdit = groupEdit;
    this.groupSpeed = groupSpeed;
    this.imageView22 = imageView22;
    this.imageView31 = imageView31;
    this.ivInputText = ivInputText;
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
    this.tvSpeedProgress = tvSpeedProgress;
    this.tvStartEdit = tvStartEdit;
    this.tvStartEditBg = tvStartEditBg;
    this.tvTextExtract = tvTextExtract;
    this.tvVoiceName = tvVoiceName;
    this.tvWorkshop = tvWorkshop;
  }

  /**
   * Returns the same instance as e(), but typed as ConstraintLayout so callers need no cast.
   */
  @x.p0_2
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same object as getRoot(), typed as a plain View.
   */
  @Override
  @x.p0_2
  public View e() {
    return rootView;
  }

  /**
   * Inflates with no parent and does not attach. Without a parent, LayoutInflater ignores the
   * layout parameters declared on the layout's root element, so the caller must supply them when
   * adding the view.
   */
  @x.p0_2
  public static HomeFragmentBinding inflate(@x.p0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, because otherwise parent.addView is
   * called on it.
   */
  @x.p0_2
  public static HomeFragmentBinding inflate(@x.p0_2 LayoutInflater inflater,
      @x.r0_2 ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout parameters suited to
    // the parent's type, and leaves attaching to the next step.
    View root = inflater.inflate(R.layout.home_fragment, parent, false);
    // Attaching here rather than through the inflater keeps root as the returned view. With
    // attachToRoot true, inflate would return parent instead.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if a view is missing the exception is thrown with root
    // already added to parent.
    return bind(root);
  }

  /**
   * Resolves every required child of rootView and stops at the first one that is absent. rootView
   * must be the layout's ConstraintLayout root, or the cast in the final constructor call throws
   * ClassCastException.
   */
  @x.p0_2
  public static HomeFragmentBinding bind(@x.p0_2 View rootView) {
    // id always holds the id of the current lookup, so a null result is reported under exactly
    // that view's name.
    int id;
    // Breaking out of this block is the only failure path; the return at its end is the only way
    // to succeed.
    missingId: {
      // Lookups run in this fixed order, so when several views are missing only the first one in
      // this sequence is reported. A non-null result of a different class fails its cast with
      // ClassCastException before reaching the null check.
      id = R.Id.app_bar_layout;
      AppBarLayout appBarLayout = (AppBarLayout) p4.c_2.a(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.Id.cbFavorite;
      CheckBox cbFavorite = (CheckBox) p4.c_2.a(rootView, id);
      if (cbFavorite == null) {
        break missingId;
      }

      id = R.Id.coordinator_layout;
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) p4.c_2.a(rootView, id);
      if (coordinatorLayout == null) {
        break missingId;
      }

      id = R.Id.csb_change_speed;
      SeekBar csbChangeSpeed = (SeekBar) p4.c_2.a(rootView, id);
      if (csbChangeSpeed == null) {
        break missingId;
      }

      id = R.Id.ctl_home_bar;
      XCollapsingToolbarLayout ctlHomeBar = (XCollapsingToolbarLayout) p4.c_2.a(rootView, id);
      if (ctlHomeBar == null) {
        break missingId;
      }

      id = R.Id.etInputText;
      ShapeEditText etInputText = (ShapeEditText) p4.c_2.a(rootView, id);
      if (etInputText == null) {
        break missingId;
      }

      id = R.Id.etSearch;
      EditText etSearch = (EditText) p4.c_2.a(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.Id.gifImageView;
      GifImageView gifImageView = (GifImageView) p4.c_2.a(rootView, id);
      if (gifImageView == null) {
        break missingId;
      }

      id = R.Id.group_edit;
      Group groupEdit = (Group) p4.c_2.a(rootView, id);
      if (groupEdit == null) {
        break missingId;
      }

      id = R.Id.groupSpeed;
      Group groupSpeed = (Group) p4.c_2.a(rootView, id);
      if (groupSpeed == null) {
        break missingId;
      }

      id = R.Id.imageView22;
      ImageView imageView22 = (ImageView) p4.c_2.a(rootView, id);
      if (imageView22 == null) {
        break missingId;
      }

      id = R.Id.imageView31;
      ImageView imageView31 = (ImageView) p4.c_2.a(rootView, id);
      if (imageView31 == null) {
        break missingId;
      }

      id = R.Id.ivInputText;
      ImageView ivInputText = (ImageView) p4.c_2.a(rootView, id);
      if (ivInputText == null) {
        break missingId;
      }

      id = R.Id.ivReport;
      ImageView ivReport = (ImageView) p4.c_2.a(rootView, id);
      if (ivReport == null) {
        break missingId;
      }

      id = R.Id.ivSearchClose;
      ImageView ivSearchClose = (ImageView) p4.c_2.a(rootView, id);
      if (ivSearchClose == null) {
        break missingId;
      }

      id = R.Id.ivUseTeach;
      ImageView ivUseTeach = (ImageView) p4.c_2.a(rootView, id);
      if (ivUseTeach == null) {
        break missingId;
      }

      id = R.Id.ivVoiceIcon;
      ImageView ivVoiceIcon = (ImageView) p4.c_2.a(rootView, id);
      if (ivVoiceIcon == null) {
        break missingId;
      }

      id = R.Id.rcvEmo;
      RecyclerView rcvEmo = (RecyclerView) p4.c_2.a(rootView, id);
      if (rcvEmo == null) {
        break missingId;
      }

      id = R.Id.rcv_timbre_list;
      ShapeRecyclerView rcvTimbreList = (ShapeRecyclerView) p4.c_2.a(rootView, id);
      if (rcvTimbreList == null) {
        break missingId;
      }

      id = R.Id.rcv_timbre_type;
      RecyclerView rcvTimbreType = (RecyclerView) p4.c_2.a(rootView, id);
      if (rcvTimbreType == null) {
        break missingId;
      }

      id = R.Id.sclBottomView;
      ShapeConstraintLayout sclBottomView = (ShapeConstraintLayout) p4.c_2.a(rootView, id);
      if (sclBottomView == null) {
        break missingId;
      }

      id = R.Id.sclSearch;
      ShapeConstraintLayout sclSearch = (ShapeConstraintLayout) p4.c_2.a(rootView, id);
      if (sclSearch == null) {
        break missingId;
      }

      id = R.Id.smartRefreshLayout;
      SmartRefreshLayout smartRefreshLayout = (SmartRefreshLayout) p4.c_2.a(rootView, id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      id = R.Id.svTempBg;
      ShapeView svTempBg = (ShapeView) p4.c_2.a(rootView, id);
      if (svTempBg == null) {
        break missingId;
      }

      id = R.Id.textView10;
      ImageView textView10 = (ImageView) p4.c_2.a(rootView, id);
      if (textView10 == null) {
        break missingId;
      }

      id = R.Id.textView2;
      ShapeTextView textView2 = (ShapeTextView) p4.c_2.a(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.Id.textView33;
      TextView textView33 = (TextView) p4.c_2.a(rootView, id);
      if (textView33 == null) {
        break missingId;
      }

      id = R.Id.textView73;
      TextView textView73 = (TextView) p4.c_2.a(rootView, id);
      if (textView73 == null) {
        break missingId;
      }

      id = R.Id.titleBar;
      TitleBar titleBar = (TitleBar) p4.c_2.a(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.Id.tvBottomTips;
      ShapeTextView tvBottomTips = (ShapeTextView) p4.c_2.a(rootView, id);
      if (tvBottomTips == null) {
        break missingId;
      }

      id = R.Id.tvChangeAudio;
      ImageView tvChangeAudio = (ImageView) p4.c_2.a(rootView, id);
      if (tvChangeAudio == null) {
        break missingId;
      }

      id = R.Id.tvClear;
      TextView tvClear = (TextView) p4.c_2.a(rootView, id);
      if (tvClear == null) {
        break missingId;
      }

      id = R.Id.tvComposition;
      ImageView tvComposition = (ImageView) p4.c_2.a(rootView, id);
      if (tvComposition == null) {
        break missingId;
      }

      id = R.Id.tvInputContentCount;
      TextView tvInputContentCount = (TextView) p4.c_2.a(rootView, id);
      if (tvInputContentCount == null) {
        break missingId;
      }

      id = R.Id.tvLanguage;
      ShapeTextView tvLanguage = (ShapeTextView) p4.c_2.a(rootView, id);
      if (tvLanguage == null) {
        break missingId;
      }

      id = R.Id.tvMaskText;
      TextView tvMaskText = (TextView) p4.c_2.a(rootView, id);
      if (tvMaskText == null) {
        break missingId;
      }

      id = R.Id.tvSearch;
      ShapeTextView tvSearch = (ShapeTextView) p4.c_2.a(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }

      id = R.Id.tvShareFrom;
      TextView tvShareFrom = (TextView) p4.c_2.a(rootView, id);
      if (tvShareFrom == null) {
        break missingId;
      }

      id = R.Id.tvShareFromId;
      TextView tvShareFromId = (TextView) p4.c_2.a(rootView, id);
      if (tvShareFromId == null) {
        break missingId;
      }

      id = R.Id.tvSpeedProgress;
      ShapeTextView tvSpeedProgress = (ShapeTextView) p4.c_2.a(rootView, id);
      if (tvSpeedProgress == null) {
        break missingId;
      }

      id = R.Id.tvStartEdit;
      TextView tvStartEdit = (TextView) p4.c_2.a(rootView, id);
      if (tvStartEdit == null) {
        break missingId;
      }

      id = R.Id.tvStartEditBg;
      ShapeView tvStartEditBg = (ShapeView) p4.c_2.a(rootView, id);
      if (tvStartEditBg == null) {
        break missingId;
      }

      id = R.Id.tvTextExtract;
      ImageView tvTextExtract = (ImageView) p4.c_2.a(rootView, id);
      if (tvTextExtract == null) {
        break missingId;
      }

      id = R.Id.tvVoiceName;
      TextView tvVoiceName = (TextView) p4.c_2.a(rootView, id);
      if (tvVoiceName == null) {
        break missingId;
      }

      id = R.Id.tvWorkshop;
      ImageView tvWorkshop = (ImageView) p4.c_2.a(rootView, id);
      if (tvWorkshop == null) {
        break missingId;
      }

      // Reached only after all 45 lookups have returned non-null, so every constructor argument is
      // non-null.
      return new HomeFragmentBinding((ConstraintLayout) rootView, appBarLayout, cbFavorite,
          coordinatorLayout, csbChangeSpeed, ctlHomeBar, etInputText, etSearch, gifImageView,
          groupEdit, groupSpeed, imageView22, imageView31, ivInputText, ivReport, ivSearchClose,
          ivUseTeach, ivVoiceIcon, rcvEmo, rcvTimbreList, rcvTimbreType, sclBottomView, sclSearch,
          smartRefreshLayout, svTempBg, textView10, textView2, textView33, textView73, titleBar,
          tvBottomTips, tvChangeAudio, tvClear, tvComposition, tvInputContentCount, tvLanguage,
          tvMaskText, tvSearch, tvShareFrom, tvShareFromId, tvSpeedProgress, tvStartEdit,
          tvStartEditBg, tvTextExtract, tvVoiceName, tvWorkshop);
    }
    // getResourceName throws Resources.NotFoundException if these resources cannot resolve id.
    // That exception then replaces the one below.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException whose message carries the resource
    // name, not the raw integer id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

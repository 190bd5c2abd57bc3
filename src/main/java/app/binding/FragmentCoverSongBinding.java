/*
 * Gives typed, final references to the views of the fragment_cover_song layout so callers avoid
 * repeated id lookups. Both inflate overloads build the view tree from that layout and pass its
 * root to bind. bind resolves each required child by resource id in a fixed sequence and hands the
 * views to the constructor in parameter order, but only once every lookup has succeeded. A missing
 * child aborts binding with a NullPointerException that names the resource, so this class and the
 * layout must be changed together.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.layout.ShapeRecyclerView;
import com.hjq.shape.view.ShapeTextView;
import com.hjq.shape.view.ShapeView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.gardetor.voice.R;
import com.gardetor.voice.view.XCollapsingToolbarLayout;

import pl.droidsonroids.gif.GifImageView;

/**
 * Implements ViewBinding so generic code can reach the root through getRoot. Every field is public
 * and final, is assigned once by the constructor and has no setter, so rebinding means building a
 * new instance with bind.
 */
public final class FragmentCoverSongBinding implements ViewBinding {
  /**
   * Root of the inflated layout. bind casts the view it receives to ConstraintLayout, so binding a
   * root of another type fails with ClassCastException, and only after all child lookups have
   * succeeded.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final CheckBox cbFavorite;

  @NonNull
  public final CheckBox cbPlay;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final SeekBar csbChangeSpeed;

  @NonNull
  public final XCollapsingToolbarLayout ctlHomeBar;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final GifImageView gifImageView;

  /**
   * A Group is a ConstraintLayout helper whose visibility changes apply to every view it
   * references, so the three Group fields let callers show or hide several views at once.
   */
  @NonNull
  public final Group groupEdit;

  @NonNull
  public final Group groupMusic;

  @NonNull
  public final Group groupSpeed;

  @NonNull
  public final ImageView imageView22;

  @NonNull
  public final ImageView imageView31;

  @NonNull
  public final ImageView imageView38;

  @NonNull
  public final ImageView imageView42;

  @NonNull
  public final ImageView ivImportSong;

  @NonNull
  public final ImageView ivReport;

  @NonNull
  public final ImageView ivSearchClose;

  @NonNull
  public final ImageView ivVoiceIcon;

  @NonNull
  public final ShapeRecyclerView rcvCustomizeList;

  @NonNull
  public final ShapeRecyclerView rcvTimbreList;

  @NonNull
  public final RecyclerView rcvTimbreType;

  @NonNull
  public final ShapeConstraintLayout sclBottomView;

  @NonNull
  public final ShapeConstraintLayout sclSearch;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final ShapeView svTempBg;

  /**
   * Typed as ImageView, matching how bind looks up R.id.textView10; the field type follows the
   * lookup, not the name.
   */
  @NonNull
  public final ImageView textView10;

  @NonNull
  public final TextView textView33;

  @NonNull
  public final ShapeTextView tvBottomTips;

  /**
   * Also an ImageView despite the tv prefix, so code that treats it as a TextView will not
   * compile.
   */
  @NonNull
  public final ImageView tvComposition;

  /**
   * Filled from the view with id tvCostTips, which bind holds in a local named tvCustomizeMakeTip
   * before passing it in this position.
   */
  @NonNull
  public final TextView tvCostTips;

  @NonNull
  public final TextView tvGoldNum;

  @NonNull
  public final TextView tvMusicName;

  @NonNull
  public final TextView tvPlayTime;

  @NonNull
  public final ShapeTextView tvSearch;

  @NonNull
  public final TextView tvShareFrom;

  @NonNull
  public final TextView tvShareFromId;

  @NonNull
  public final ShapeTextView tvSpeedProgress;

  @NonNull
  public final TextView tvStartEdit;

  @NonNull
  public final ShapeView tvStartEditBg;

  @NonNull
  public final ShapeTextView tvToGetGold;

  @NonNull
  public final TextView tvVoiceName;

  /**
   * A ConstraintLayout nested below the root ConstraintLayout, separate from rootView and found by
   * id like the other children.
   */
  @NonNull
  public final ConstraintLayout clTimbreContent;

  @NonNull
  public final ShapeView detailBg;

  public FragmentCoverSongBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull CheckBox cbFavorite, @NonNull CheckBox cbPlay,
      @NonNull CoordinatorLayout coordinatorLayout, @NonNull SeekBar csbChangeSpeed,
      @NonNull XCollapsingToolbarLayout ctlHomeBar, @NonNull EditText etSearch,
      @NonNull GifImageView gifImageView, @NonNull Group groupEdit, @NonNull Group groupMusic,
      @NonNull Group groupSpeed, @NonNull ImageView imageView22, @NonNull ImageView imageView31,
      @NonNull ImageView imageView38, @NonNull ImageView imageView42, @NonNull ImageView ivImportSong,
      @NonNull ImageView ivReport, @NonNull ImageView ivSearchClose, @NonNull ImageView ivVoiceIcon,
      @NonNull ShapeRecyclerView rcvCustomizeList, @NonNull ShapeRecyclerView rcvTimbreList,
      @NonNull RecyclerView rcvTimbreType, @NonNull ShapeConstraintLayout sclBottomView,
      @NonNull ShapeConstraintLayout sclSearch, @NonNull SeekBar seekBar,
      @NonNull SmartRefreshLayout smartRefreshLayout, @NonNull ShapeView svTempBg,
      @NonNull ImageView textView10, @NonNull TextView textView33, @NonNull ShapeTextView tvBottomTips,
      @NonNull ImageView tvComposition, @NonNull TextView tvCostTips,
      @NonNull TextView tvGoldNum, @NonNull TextView tvMusicName, @NonNull TextView tvPlayTime,
      @NonNull ShapeTextView tvSearch, @NonNull TextView tvShareFrom, @NonNull TextView tvShareFromId,
      @NonNull ShapeTextView tvSpeedProgress, @NonNull TextView tvStartEdit,
      @NonNull ShapeView tvStartEditBg, @NonNull ShapeTextView tvToGetGold,
      @NonNull TextView tvVoiceName, @NonNull ConstraintLayout clTimbreContent, @NonNull ShapeView detailBg) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.cbFavorite = cbFavorite;
    this.cbPlay = cbPlay;
    this.coordinatorLayout = coordinatorLayout;
    this.csbChangeSpeed = csbChangeSpeed;
    this.ctlHomeBar = ctlHomeBar;
    this.etSearch = etSearch;
    this.gifImageView = gifImageView;
    this.groupEdit = groupEdit;
    this.groupMusic = groupMusic;
    this.groupSpeed = groupSpeed;
    this.imageView22 = imageView22;
    this.imageView31 = imageView31;
    this.imageView38 = imageView38;
    this.imageView42 = imageView42;
    this.ivImportSong = ivImportSong;
    this.ivReport = ivReport;
    this.ivSearchClose = ivSearchClose;
    this.ivVoiceIcon = ivVoiceIcon;
    this.rcvCustomizeList = rcvCustomizeList;
    this.rcvTimbreList = rcvTimbreList;
    this.rcvTimbreType = rcvTimbreType;
    this.sclBottomView = sclBottomView;
    this.sclSearch = sclSearch;
    this.seekBar = seekBar;
    this.smartRefreshLayout = smartRefreshLayout;
    this.svTempBg = svTempBg;
    this.textView10 = textView10;
    this.textView33 = textView33;
    this.tvBottomTips = tvBottomTips;
    this.tvComposition = tvComposition;
    this.tvCostTips = tvCostTips;
    this.tvGoldNum = tvGoldNum;
    this.tvMusicName = tvMusicName;
    this.tvPlayTime = tvPlayTime;
    this.tvSearch = tvSearch;
    this.tvShareFrom = tvShareFrom;
    this.tvShareFromId = tvShareFromId;
    this.tvSpeedProgress = tvSpeedProgress;
    this.tvStartEdit = tvStartEdit;
    this.tvStartEditBg = tvStartEditBg;
    this.tvToGetGold = tvToGetGold;
    this.tvVoiceName = tvVoiceName;
    this.clTimbreContent = clTimbreContent;
    this.detailBg = detailBg;
  }

  /**
   * Returns the same object as getRootLayout, typed as View because the ViewBinding interface
   * requires it.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Same root as getRoot, typed as ConstraintLayout so callers can use layout APIs without a cast.
   */
  @NonNull
  public ConstraintLayout getRootLayout() {
    return rootView;
  }

  /**
   * Inflates without a parent. With no container, the inflater cannot build layout params for the
   * root, so the root's layout_ attributes are not applied until the view is added somewhere; use
   * the three-argument overload when the container is known.
   */
  @NonNull
  public static FragmentCoverSongBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, because attaching calls parent.addView
   * directly.
   */
  @NonNull
  public static FragmentCoverSongBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, so parent only supplies layout params here
    // and attachment is done explicitly below.
    View root = inflater.inflate(R.layout.fragment_cover_song, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attachment, so when a required child is missing, the exception is thrown
    // with the root already added to parent.
    return bind(root);
  }

  /**
   * Each lookup goes through ViewBindings.findChildViewById, which searches the views under
   * rootView rather than rootView itself. Its generic return type takes the type of the local it
   * is assigned to.
   */
  @NonNull
  public static FragmentCoverSongBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // The labeled block lets every failed lookup break to the same error path below while id still
    // holds the resource that was not found. For example, if cbFavorite is absent, the break at
    // its check leaves id equal to R.id.cbFavorite, and the later lookups never run.
    missingId: {
      // Lookups run in this fixed sequence, so when several views are missing, only the earliest
      // one here appears in the exception message.
      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.cbFavorite;
      CheckBox cbFavorite = ViewBindings.findChildViewById(rootView, id);
      if (cbFavorite == null) {
        break missingId;
      }

      id = R.id.cbPlay;
      CheckBox cbPlay = ViewBindings.findChildViewById(rootView, id);
      if (cbPlay == null) {
        break missingId;
      }

      id = R.id.coordinator_layout;
      CoordinatorLayout coordinatorLayout = ViewBindings.findChildViewById(rootView, id);
      if (coordinatorLayout == null) {
        break missingId;
      }

      id = R.id.csb_change_speed;
      SeekBar csbChangeSpeed = ViewBindings.findChildViewById(rootView, id);
      if (csbChangeSpeed == null) {
        break missingId;
      }

      id = R.id.ctl_home_bar;
      XCollapsingToolbarLayout ctlHomeBar = ViewBindings.findChildViewById(rootView, id);
      if (ctlHomeBar == null) {
        break missingId;
      }

      id = R.id.etSearch;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.gifImageView;
      GifImageView gifImageView = ViewBindings.findChildViewById(rootView, id);
      if (gifImageView == null) {
        break missingId;
      }

      id = R.id.group_edit;
      Group groupEdit = ViewBindings.findChildViewById(rootView, id);
      if (groupEdit == null) {
        break missingId;
      }

      id = R.id.groupMusic;
      Group groupMusic = ViewBindings.findChildViewById(rootView, id);
      if (groupMusic == null) {
        break missingId;
      }

      id = R.id.groupSpeed;
      Group groupSpeed = ViewBindings.findChildViewById(rootView, id);
      if (groupSpeed == null) {
        break missingId;
      }

      id = R.id.imageView22;
      ImageView imageView22 = ViewBindings.findChildViewById(rootView, id);
      if (imageView22 == null) {
        break missingId;
      }

      id = R.id.imageView31;
      ImageView imageView31 = ViewBindings.findChildViewById(rootView, id);
      if (imageView31 == null) {
        break missingId;
      }

      id = R.id.imageView38;
      ImageView imageView38 = ViewBindings.findChildViewById(rootView, id);
      if (imageView38 == null) {
        break missingId;
      }

      id = R.id.imageView42;
      ImageView imageView42 = ViewBindings.findChildViewById(rootView, id);
      if (imageView42 == null) {
        break missingId;
      }

      id = R.id.ivImportSong;
      ImageView ivImportSong = ViewBindings.findChildViewById(rootView, id);
      if (ivImportSong == null) {
        break missingId;
      }

      id = R.id.ivReport;
      ImageView ivReport = ViewBindings.findChildViewById(rootView, id);
      if (ivReport == null) {
        break missingId;
      }

      id = R.id.ivSearchClose;
      ImageView ivSearchClose = ViewBindings.findChildViewById(rootView, id);
      if (ivSearchClose == null) {
        break missingId;
      }

      id = R.id.ivVoiceIcon;
      ImageView ivVoiceIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivVoiceIcon == null) {
        break missingId;
      }

      id = R.id.rcv_customize_list;
      ShapeRecyclerView rcvCustomizeList = ViewBindings.findChildViewById(rootView, id);
      if (rcvCustomizeList == null) {
        break missingId;
      }

      id = R.id.rcv_timbre_list;
      ShapeRecyclerView rcvTimbreList = ViewBindings.findChildViewById(rootView, id);
      if (rcvTimbreList == null) {
        break missingId;
      }

      id = R.id.rcv_timbre_type;
      RecyclerView rcvTimbreType = ViewBindings.findChildViewById(rootView, id);
      if (rcvTimbreType == null) {
        break missingId;
      }

      id = R.id.sclBottomView;
      ShapeConstraintLayout sclBottomView = ViewBindings.findChildViewById(rootView, id);
      if (sclBottomView == null) {
        break missingId;
      }

      id = R.id.sclSearch;
      ShapeConstraintLayout sclSearch = ViewBindings.findChildViewById(rootView, id);
      if (sclSearch == null) {
        break missingId;
      }

      id = R.id.seekBar;
      SeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.smartRefreshLayout;
      SmartRefreshLayout smartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      id = R.id.svTempBg;
      ShapeView svTempBg = ViewBindings.findChildViewById(rootView, id);
      if (svTempBg == null) {
        break missingId;
      }

      id = R.id.textView10;
      // Because the local is an ImageView, a view of an unrelated type under this id fails with
      // ClassCastException at this assignment instead of reaching the missing-view path.
      ImageView textView10 = ViewBindings.findChildViewById(rootView, id);
      if (textView10 == null) {
        break missingId;
      }

      id = R.id.textView33;
      TextView textView33 = ViewBindings.findChildViewById(rootView, id);
      if (textView33 == null) {
        break missingId;
      }

      id = R.id.tvBottomTips;
      ShapeTextView tvBottomTips = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomTips == null) {
        break missingId;
      }

      id = R.id.tvComposition;
      ImageView tvComposition = ViewBindings.findChildViewById(rootView, id);
      if (tvComposition == null) {
        break missingId;
      }

      id = R.id.tvCostTips;
      // Despite its local name, this view ends up in the tvCostTips field because of its position
      // in the constructor call.
      TextView tvCustomizeMakeTip = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomizeMakeTip == null) {
        break missingId;
      }

      id = R.id.tvGoldNum;
      TextView tvGoldNum = ViewBindings.findChildViewById(rootView, id);
      if (tvGoldNum == null) {
        break missingId;
      }

      id = R.id.tvMusicName;
      TextView tvMusicName = ViewBindings.findChildViewById(rootView, id);
      if (tvMusicName == null) {
        break missingId;
      }

      id = R.id.tvPlayTime;
      TextView tvPlayTime = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayTime == null) {
        break missingId;
      }

      id = R.id.tvSearch;
      ShapeTextView tvSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }

      id = R.id.tvShareFrom;
      TextView tvShareFrom = ViewBindings.findChildViewById(rootView, id);
      if (tvShareFrom == null) {
        break missingId;
      }

      id = R.id.tvShareFromId;
      TextView tvShareFromId = ViewBindings.findChildViewById(rootView, id);
      if (tvShareFromId == null) {
        break missingId;
      }

      id = R.id.tvSpeedProgress;
      ShapeTextView tvSpeedProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeedProgress == null) {
        break missingId;
      }

      id = R.id.tvStartEdit;
      TextView tvStartEdit = ViewBindings.findChildViewById(rootView, id);
      if (tvStartEdit == null) {
        break missingId;
      }

      id = R.id.tvStartEditBg;
      ShapeView tvStartEditBg = ViewBindings.findChildViewById(rootView, id);
      if (tvStartEditBg == null) {
        break missingId;
      }

      id = R.id.tvToGetGold;
      ShapeTextView tvToGetGold = ViewBindings.findChildViewById(rootView, id);
      if (tvToGetGold == null) {
        break missingId;
      }

      id = R.id.tvVoiceName;
      TextView tvVoiceName = ViewBindings.findChildViewById(rootView, id);
      if (tvVoiceName == null) {
        break missingId;
      }

      id = R.id.cl_timbre_content;
      ConstraintLayout clTimbreContent = ViewBindings.findChildViewById(rootView, id);
      if (clTimbreContent == null) {
        break missingId;
      }

      id = R.id.detail_bg;
      ShapeView detailBg = ViewBindings.findChildViewById(rootView, id);
      if (detailBg == null) {
        break missingId;
      }

      // Reached only when every lookup above returned a view. The arguments follow the
      // constructor's parameter order, and the root cast is the last point at which binding can
      // fail.
      return new FragmentCoverSongBinding((ConstraintLayout) rootView, appBarLayout, cbFavorite,
          cbPlay, coordinatorLayout, csbChangeSpeed, ctlHomeBar, etSearch, gifImageView, groupEdit,
          groupMusic, groupSpeed, imageView22, imageView31, imageView38, imageView42, ivImportSong,
          ivReport, ivSearchClose, ivVoiceIcon, rcvCustomizeList, rcvTimbreList, rcvTimbreType,
          sclBottomView, sclSearch, seekBar, smartRefreshLayout, svTempBg, textView10, textView33,
          tvBottomTips, tvComposition, tvCustomizeMakeTip, tvGoldNum, tvMusicName, tvPlayTime,
          tvSearch, tvShareFrom, tvShareFromId, tvSpeedProgress, tvStartEdit, tvStartEditBg,
          tvToGetGold, tvVoiceName, clTimbreContent, detailBg);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the message
    // identifies which layout id is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Because bind throws here, it and both inflate overloads either return a fully populated
    // binding or throw; they never return null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

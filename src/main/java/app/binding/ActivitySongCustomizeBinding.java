/*
 * Holds typed references to the views of the activity_song_customize layout, so callers can reach
 * them without repeated lookups. A caller either inflates the layout through one of the two
 * inflate overloads, which both end in bind, or passes an already inflated root straight to bind.
 * bind searches the root for twenty-three child ids in a fixed order. Only when all of them are
 * found does it pass them to the constructor, which stores them in final fields. The binding keeps
 * no other state, and getRoot and getRootLayout return the same root object.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.hjq.bar.TitleBar;
import com.hjq.shape.layout.ShapeConstraintLayout;
import com.gardetor.voice.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class ActivitySongCustomizeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Filled from the view with id btnCustomConfirm. Several fields here have names that differ from
   * their layout ids, so match fields to ids by the argument order in bind, not by name.
   */
  @NonNull
  public final ImageView confirmButton;

  @NonNull
  public final CheckBox playAudioBox;

  @NonNull
  public final CheckBox shareBox;

  @NonNull
  public final Group clipAudioGroup;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ImageView noAudioIcon;

  @NonNull
  public final ImageView questionIcon;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final ShapeConstraintLayout shapeConstraintLayout15;

  @NonNull
  public final TextView textView71;

  @NonNull
  public final TextView textView80;

  @NonNull
  public final TextView textView81;

  @NonNull
  public final TextView textView82;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView audioTimeTip;

  @NonNull
  public final TextView bottomTips;

  @NonNull
  public final TextView tvBottomTips8;

  @NonNull
  public final TextView endTime;

  /**
   * This field is declared as an ImageView, and so is startRecordIcon. Code that uses either as a
   * TextView will not compile.
   */
  @NonNull
  public final ImageView importVoiceIcon;

  /**
   * Filled from the view with id tvStartRecord, in the same way that importVoiceIcon is filled
   * from id tvImportVoice.
   */
  @NonNull
  public final ImageView startRecordIcon;

  @NonNull
  public final TextView startTime;

  @NonNull
  public final TextView useGoldNum;

  public ActivitySongCustomizeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView confirmButton, @NonNull CheckBox playAudioBox, @NonNull CheckBox shareBox,
      @NonNull Group clipAudioGroup, @NonNull ImageView imageView, @NonNull ImageView imageView2,
      @NonNull ImageView noAudioIcon, @NonNull ImageView questionIcon, @NonNull SeekBar seekBar,
      @NonNull ShapeConstraintLayout shapeConstraintLayout15, @NonNull TextView textView71,
      @NonNull TextView textView80, @NonNull TextView textView81, @NonNull TextView textView82,
      @NonNull TitleBar titleBar, @NonNull TextView audioTimeTip, @NonNull TextView bottomTips,
      @NonNull TextView tvBottomTips8, @NonNull TextView endTime,
      @NonNull ImageView importVoiceIcon, @NonNull ImageView startRecordIcon,
      @NonNull TextView startTime, @NonNull TextView useGoldNum) {
    this.rootView = rootView;
    this.confirmButton = confirmButton;
    this.playAudioBox = playAudioBox;
    this.shareBox = shareBox;
    this.clipAudioGroup = clipAudioGroup;
    this.imageView = imageView;
    this.imageView2 = imageView2;
    this.noAudioIcon = noAudioIcon;
    this.questionIcon = questionIcon;
    this.seekBar = seekBar;
    this.shapeConstraintLayout15 = shapeConstraintLayout15;
    this.textView71 = textView71;
    this.textView80 = textView80;
    this.textView81 = textView81;
    this.textView82 = textView82;
    this.titleBar = titleBar;
    this.audioTimeTip = audioTimeTip;
    this.bottomTips = bottomTips;
    this.tvBottomTips8 = tvBottomTips8;
    this.endTime = endTime;
    this.importVoiceIcon = importVoiceIcon;
    this.startRecordIcon = startRecordIcon;
    this.startTime = startTime;
    this.useGoldNum = useGoldNum;
  }

  /**
   * Returns the same object as getRoot, typed as ConstraintLayout so callers need no cast.
   */
  @NonNull
  public ConstraintLayout getRootLayout() {
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attaching. Layout attributes on the root element
   * that need a parent therefore get no parent to resolve against.
   */
  @NonNull
  public static ActivitySongCustomizeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot always false and adds the view afterwards only when asked, so bind
   * always receives the layout root rather than the parent. When attachToParent is true, parent
   * must not be null, or addView is called on null.
   */
  @NonNull
  public static ActivitySongCustomizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent even when not attaching lets the inflater build the root's layout parameters
    // from that parent's type.
    View root = inflater.inflate(R.layout.activity_song_customize, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout, or the cast at the end fails with ClassCastException.
   * That cast runs only after every child id has been found.
   */
  @NonNull
  public static ActivitySongCustomizeBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    // The label lets each failed lookup jump past the return to the error code below, while id
    // still holds the id that was not found.
    missingId: {
      id = R.id.btnCustomConfirm;
      // The result's type is taken from the variable it is assigned to. A view with this id but of
      // another class therefore fails here with ClassCastException instead of producing the
      // missing-view message.
      ImageView btnCustomConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnCustomConfirm == null) {
        break missingId;
      }

      id = R.id.cbPlayAudio;
      CheckBox cbPlayAudio = ViewBindings.findChildViewById(rootView, id);
      if (cbPlayAudio == null) {
        break missingId;
      }

      id = R.id.cbShare;
      CheckBox cbShare = ViewBindings.findChildViewById(rootView, id);
      if (cbShare == null) {
        break missingId;
      }

      id = R.id.groupClipAudio;
      Group groupClipAudio = ViewBindings.findChildViewById(rootView, id);
      if (groupClipAudio == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.imageView2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.ivNoneAudio;
      ImageView ivNoneAudio = ViewBindings.findChildViewById(rootView, id);
      if (ivNoneAudio == null) {
        break missingId;
      }

      id = R.id.ivQuestion;
      ImageView ivQuestion = ViewBindings.findChildViewById(rootView, id);
      if (ivQuestion == null) {
        break missingId;
      }

      id = R.id.seekBar;
      SeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.shapeConstraintLayout15;
      ShapeConstraintLayout shapeConstraintLayout15 = ViewBindings.findChildViewById(rootView, id);
      if (shapeConstraintLayout15 == null) {
        break missingId;
      }

      id = R.id.textView71;
      TextView textView71 = ViewBindings.findChildViewById(rootView, id);
      if (textView71 == null) {
        break missingId;
      }

      id = R.id.textView80;
      TextView textView80 = ViewBindings.findChildViewById(rootView, id);
      if (textView80 == null) {
        break missingId;
      }

      id = R.id.textView81;
      TextView textView81 = ViewBindings.findChildViewById(rootView, id);
      if (textView81 == null) {
        break missingId;
      }

      id = R.id.textView82;
      TextView textView82 = ViewBindings.findChildViewById(rootView, id);
      if (textView82 == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tvAudioTimeTip;
      TextView tvAudioTimeTip = ViewBindings.findChildViewById(rootView, id);
      if (tvAudioTimeTip == null) {
        break missingId;
      }

      id = R.id.tvBottomTips;
      TextView tvBottomTips = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomTips == null) {
        break missingId;
      }

      id = R.id.tvBottomTips8;
      TextView tvBottomTips8 = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomTips8 == null) {
        break missingId;
      }

      id = R.id.tvEndTime;
      TextView tvEndTime = ViewBindings.findChildViewById(rootView, id);
      if (tvEndTime == null) {
        break missingId;
      }

      id = R.id.tvImportVoice;
      ImageView tvImportVoice = ViewBindings.findChildViewById(rootView, id);
      if (tvImportVoice == null) {
        break missingId;
      }

      id = R.id.tvStartRecord;
      ImageView tvStartRecord = ViewBindings.findChildViewById(rootView, id);
      if (tvStartRecord == null) {
        break missingId;
      }

      id = R.id.tvStartTime;
      TextView tvStartTime = ViewBindings.findChildViewById(rootView, id);
      if (tvStartTime == null) {
        break missingId;
      }

      id = R.id.tvUseGoldNum;
      TextView tvUseGoldNum = ViewBindings.findChildViewById(rootView, id);
      if (tvUseGoldNum == null) {
        break missingId;
      }

      // Reached only when all twenty-three lookups succeed. The argument order maps each id to its
      // field, for example cbPlayAudio to playAudioBox and tvUseGoldNum to useGoldNum.
      return new ActivitySongCustomizeBinding((ConstraintLayout) rootView, btnCustomConfirm,
          cbPlayAudio, cbShare, groupClipAudio, imageView, imageView2, ivNoneAudio, ivQuestion,
          seekBar, shapeConstraintLayout15, textView71, textView80, textView81, textView82, titleBar,
          tvAudioTimeTip, tvBottomTips, tvBottomTips8, tvEndTime, tvImportVoice, tvStartRecord,
          tvStartTime, tvUseGoldNum);
    }
    // getResourceName returns the full package:type/entry name of the id, so the message names the
    // exact view whose lookup failed, for example one ending in id/seekBar.
    String missingId = rootView.getResources().getResourceName(id);
    // The lookups stop at the first missing id, so when several views are missing only the first
    // is named. Adding that view back may expose the next one.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

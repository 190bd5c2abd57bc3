/*
 * Wraps the dialog_audio_clip layout, whose root is a ShapeConstraintLayout, as the root plus
 * fifteen typed child references. inflate creates the tree and delegates to bind. bind resolves
 * each child by ID in the same order as the fields and builds the binding only after all of them
 * are found. Any missing child aborts with an exception that names it, so a binding returned by
 * bind holds no null field. The constructor only stores its arguments, so code that calls it
 * directly must pass views from the same tree.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import com.hjq.bar.TitleBar;
import com.hjq.shape.layout.ShapeConstraintLayout;
import com.gardetor.voice.R;
import com.gardetor.voice.view.AudioEditView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class DialogAudioClipBinding implements ViewBinding {
  @NonNull
  public final ShapeConstraintLayout rootView;

  @NonNull
  public final AudioEditView audioEditView;

  @NonNull
  public final CheckBox cbPlayAudio;

  @NonNull
  public final Group groupCustomMake;

  @NonNull
  public final ShapeConstraintLayout textView13;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView textView84;

  @NonNull
  public final TextView textView86;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvClipTimeTip;

  @NonNull
  public final ImageView tvCustomMake;

  @NonNull
  public final TextView tvRangeEndTime;

  @NonNull
  public final TextView tvRangeStartTime;

  @NonNull
  public final TextView tvStartTimeTitle;

  @NonNull
  public final TextView tvTotalTime;

  @NonNull
  public final TextView tvUseGoldTip;

  public DialogAudioClipBinding(@NonNull ShapeConstraintLayout rootView,
      @NonNull AudioEditView audioEditView, @NonNull CheckBox cbPlayAudio,
      @NonNull Group groupCustomMake, @NonNull ShapeConstraintLayout textView13,
      @NonNull TextView textView4, @NonNull TextView textView84, @NonNull TextView textView86,
      @NonNull TitleBar titleBar, @NonNull TextView tvClipTimeTip, @NonNull ImageView tvCustomMake,
      @NonNull TextView tvRangeEndTime, @NonNull TextView tvRangeStartTime,
      @NonNull TextView tvStartTimeTitle, @NonNull TextView tvTotalTime,
      @NonNull TextView tvUseGoldTip) {
    this.rootView = rootView;
    this.audioEditView = audioEditView;
    this.cbPlayAudio = cbPlayAudio;
    this.groupCustomMake = groupCustomMake;
    this.textView13 = textView13;
    this.textView4 = textView4;
    this.textView84 = textView84;
    this.textView86 = textView86;
    this.titleBar = titleBar;
    this.tvClipTimeTip = tvClipTimeTip;
    this.tvCustomMake = tvCustomMake;
    this.tvRangeEndTime = tvRangeEndTime;
    this.tvRangeStartTime = tvRangeStartTime;
    this.tvStartTimeTitle = tvStartTimeTitle;
    this.tvTotalTime = tvTotalTime;
    this.tvUseGoldTip = tvUseGoldTip;
  }

  @Override
  @NonNull
  public ShapeConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAudioClipBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached tree with no parent layout params; the caller attaches getRoot() where
    // it is needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAudioClipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only to derive layout params; the optional attach below is a
    // separate step so that bind sees the same root in both cases.
    View root = inflater.inflate(R.layout.dialog_audio_clip, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true, otherwise addView is called on
      // null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAudioClipBinding bind(@NonNull View rootView) {
    // Resolves every required child; the first missing one breaks out and is reported by ID.
    int id;
    missingId: {
      id = R.id.audioEditView;
      // Each lookup casts to the declared type. A view with this ID but an unrelated class throws
      // ClassCastException instead of taking the missing-ID path.
      AudioEditView audioEditView = (AudioEditView) ViewBindings.findChildViewById(rootView, id);
      if (audioEditView == null) {
        break missingId;
      }

      id = R.id.cbPlayAudio;
      CheckBox cbPlayAudio = (CheckBox) ViewBindings.findChildViewById(rootView, id);
      if (cbPlayAudio == null) {
        break missingId;
      }

      id = R.id.groupCustomMake;
      // The Group must itself carry this ID in the layout; a layout that contains only the views
      // the Group controls still fails here.
      Group groupCustomMake = (Group) ViewBindings.findChildViewById(rootView, id);
      if (groupCustomMake == null) {
        break missingId;
      }

      id = R.id.textView13;
      ShapeConstraintLayout textView13 = (ShapeConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (textView13 == null) {
        break missingId;
      }

      id = R.id.textView4;
      TextView textView4 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.textView84;
      TextView textView84 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView84 == null) {
        break missingId;
      }

      id = R.id.textView86;
      TextView textView86 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView86 == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBar titleBar = (TitleBar) ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tvClipTimeTip;
      TextView tvClipTimeTip = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvClipTimeTip == null) {
        break missingId;
      }

      id = R.id.tvCustomMake;
      ImageView tvCustomMake = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (tvCustomMake == null) {
        break missingId;
      }

      id = R.id.tvRangeEndTime;
      TextView tvRangeEndTime = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvRangeEndTime == null) {
        break missingId;
      }

      id = R.id.tvRangeStartTime;
      TextView tvRangeStartTime = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvRangeStartTime == null) {
        break missingId;
      }

      id = R.id.tvStartTimeTitle;
      TextView tvStartTimeTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvStartTimeTitle == null) {
        break missingId;
      }

      id = R.id.tvTotalTime;
      TextView tvTotalTime = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTotalTime == null) {
        break missingId;
      }

      id = R.id.tvUseGoldTip;
      TextView tvUseGoldTip = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvUseGoldTip == null) {
        break missingId;
      }

      // Reached only after all fifteen lookups returned non-null; the root cast requires the
      // layout root to be a ShapeConstraintLayout.
      return new DialogAudioClipBinding((ShapeConstraintLayout) rootView, audioEditView,
          cbPlayAudio, groupCustomMake, textView13, textView4, textView84, textView86, titleBar,
          tvClipTimeTip, tvCustomMake, tvRangeEndTime, tvRangeStartTime, tvStartTimeTitle,
          tvTotalTime, tvUseGoldTip);
    }
    // id is the last ID assigned before the break, e.g. R.id.tvUseGoldTip when the first fourteen
    // lookups succeed and only the last one fails.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

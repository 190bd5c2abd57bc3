/*
 * Holds typed references to the eleven child views of the activity_effect_save layout plus its
 * ConstraintLayout root. inflate delegates to inflateWithParent, which inflates that layout and
 * hands the tree to bind; bind can also be called on a tree inflated elsewhere. bind resolves
 * every id in one fixed order and constructs the object only if all are found. Otherwise it throws
 * with the name of the first absent id.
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

import com.hjq.bar.TitleBar;
import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.view.ShapeTextView;
import com.gardetor.voice.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class EffectSaveBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CheckBox cbPlay;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final ShapeConstraintLayout shapeConstraintLayout4;

  /**
   * Declared as ImageView; bind assigns the lookup result to this type, so the view under this id
   * must be an ImageView or a subclass, or binding fails with ClassCastException.
   */
  @NonNull
  public final ImageView textView21;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvClipTimeTip;

  @NonNull
  public final TextView tvPlayTime;

  @NonNull
  public final ShapeTextView tvSaveVideo;

  @NonNull
  public final ShapeTextView tvShareAudio;

  /**
   * Takes the references as found and performs no presence check of its own, so direct callers
   * must pass real views.
   */
  public EffectSaveBinding(@NonNull ConstraintLayout rootView, @NonNull CheckBox cbPlay,
      @NonNull ImageView imageView2, @NonNull SeekBar seekBar,
      @NonNull ShapeConstraintLayout shapeConstraintLayout4, @NonNull ImageView textView21,
      @NonNull TextView textView4, @NonNull TitleBar titleBar, @NonNull TextView tvClipTimeTip,
      @NonNull TextView tvPlayTime, @NonNull ShapeTextView tvSaveVideo,
      @NonNull ShapeTextView tvShareAudio) {
    this.rootView = rootView;
    this.cbPlay = cbPlay;
    this.imageView2 = imageView2;
    this.seekBar = seekBar;
    this.shapeConstraintLayout4 = shapeConstraintLayout4;
    this.textView21 = textView21;
    this.textView4 = textView4;
    this.titleBar = titleBar;
    this.tvClipTimeTip = tvClipTimeTip;
    this.tvPlayTime = tvPlayTime;
    this.tvSaveVideo = tvSaveVideo;
    this.tvShareAudio = tvShareAudio;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EffectSaveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateWithParent(inflater, null, false);
  }

  /**
   * Parent is given to the inflater only for layout params. Attaching is done separately with
   * addView when requested, and then requires parent to be non-null.
   */
  @NonNull
  public static EffectSaveBinding inflateWithParent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_effect_save, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Example: if seekBar is missing, cbPlay and imageView2 resolve and the third lookup breaks out
   * with id equal to R.id.seekBar. The exception names that id, and later views are not searched.
   */
  @NonNull
  public static EffectSaveBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      id = R.id.cbPlay;
      CheckBox cbPlay = ViewBindings.findChildViewById(rootView, id);
      if (cbPlay == null) {
        break missingId;
      }

      id = R.id.imageView2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.seekBar;
      SeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.shapeConstraintLayout4;
      ShapeConstraintLayout shapeConstraintLayout4 = ViewBindings.findChildViewById(rootView, id);
      if (shapeConstraintLayout4 == null) {
        break missingId;
      }

      id = R.id.textView21;
      ImageView textView21 = ViewBindings.findChildViewById(rootView, id);
      if (textView21 == null) {
        break missingId;
      }

      id = R.id.textView4;
      TextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tvClipTimeTip;
      TextView tvClipTimeTip = ViewBindings.findChildViewById(rootView, id);
      if (tvClipTimeTip == null) {
        break missingId;
      }

      id = R.id.tvPlayTime;
      TextView tvPlayTime = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayTime == null) {
        break missingId;
      }

      id = R.id.tv_save_video;
      ShapeTextView tvSaveVideo = ViewBindings.findChildViewById(rootView, id);
      if (tvSaveVideo == null) {
        break missingId;
      }

      id = R.id.tvShareAudio;
      ShapeTextView tvShareAudio = ViewBindings.findChildViewById(rootView, id);
      if (tvShareAudio == null) {
        break missingId;
      }

      // Reached only when all eleven lookups returned views; the cast of rootView to
      // ConstraintLayout happens here.
      return new EffectSaveBinding((ConstraintLayout) rootView, cbPlay, imageView2, seekBar,
          shapeConstraintLayout4, textView21, textView4, titleBar, tvClipTimeTip, tvPlayTime,
          tvSaveVideo, tvShareAudio);
    }
    // Converts the failed id into its resource name for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

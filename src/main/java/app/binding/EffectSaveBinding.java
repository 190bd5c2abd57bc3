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

import p4.b_2;
import p4.c_2;
import x.p0_2;
import x.r0_2;

/**
 * Binding for activity_effect_save. All eleven children are required, and the field types fix
 * which widget class each id must have.
 */
public final class EffectSaveBinding implements b_2 {
  @p0_2
  public final ConstraintLayout rootView;

  @p0_2
  public final CheckBox cbPlay;

  @p0_2
  public final ImageView imageView2;

  @p0_2
  public final SeekBar seekBar;

  @p0_2
  public final ShapeConstraintLayout shapeConstraintLayout4;

  /**
   * Typed ImageView, so the view under R.id.textView21 has to be an ImageView whatever its name
   * says.
   */
  @p0_2
  public final ImageView textView21;

  @p0_2
  public final TextView textView4;

  @p0_2
  public final TitleBar titleBar;

  @p0_2
  public final TextView tvClipTimeTip;

  @p0_2
  public final TextView tvPlayTime;

  @p0_2
  public final ShapeTextView tvSaveVideo;

  @p0_2
  public final ShapeTextView tvShareAudio;

  public EffectSaveBinding(@p0_2 ConstraintLayout rootView, @p0_2 CheckBox cbPlay,
      @p0_2 ImageView imageView2, @p0_2 SeekBar seekBar,
      @p0_2 ShapeConstraintLayout shapeConstraintLayout4, @p0_2 ImageView textView21,
      @p0_2 TextView textView4, @p0_2 TitleBar titleBar, @p0_2 TextView tvClipTimeTip,
      @p0_2 TextView tvPlayTime, @p0_2 ShapeTextView tvSaveVideo,
      @p0_2 ShapeTextView tvShareAudio) {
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

  @p0_2
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @Override
  @p0_2
  public View e() {
    return rootView;
  }

  @p0_2
  public static EffectSaveBinding inflate(@p0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false, then adds to parent only when asked. attachToParent true
   * with a null parent throws NullPointerException.
   */
  @p0_2
  public static EffectSaveBinding inflate(@p0_2 LayoutInflater inflater,
      @r0_2 ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_effect_save, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up children in the order written and throws on the first missing one. A layout missing
   * several views reports only the earliest in this sequence.
   */
  @p0_2
  public static EffectSaveBinding bind(@p0_2 View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      id = R.id.cbPlay;
      CheckBox cbPlay = c_2.a(rootView, id);
      if (cbPlay == null) {
        break missingId;
      }

      id = R.id.imageView2;
      ImageView imageView2 = c_2.a(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.seekBar;
      SeekBar seekBar = c_2.a(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.shapeConstraintLayout4;
      ShapeConstraintLayout shapeConstraintLayout4 = c_2.a(rootView, id);
      if (shapeConstraintLayout4 == null) {
        break missingId;
      }

      id = R.id.textView21;
      ImageView textView21 = c_2.a(rootView, id);
      if (textView21 == null) {
        break missingId;
      }

      id = R.id.textView4;
      TextView textView4 = c_2.a(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBar titleBar = c_2.a(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tvClipTimeTip;
      TextView tvClipTimeTip = c_2.a(rootView, id);
      if (tvClipTimeTip == null) {
        break missingId;
      }

      id = R.id.tvPlayTime;
      TextView tvPlayTime = c_2.a(rootView, id);
      if (tvPlayTime == null) {
        break missingId;
      }

      id = R.id.tv_save_video;
      ShapeTextView tvSaveVideo = c_2.a(rootView, id);
      if (tvSaveVideo == null) {
        break missingId;
      }

      id = R.id.tvShareAudio;
      ShapeTextView tvShareAudio = c_2.a(rootView, id);
      if (tvShareAudio == null) {
        break missingId;
      }

      // The root cast runs only once every child is found. A non-ConstraintLayout root throws
      // ClassCastException here.
      return new EffectSaveBinding((ConstraintLayout) rootView, cbPlay, imageView2, seekBar,
          shapeConstraintLayout4, textView21, textView4, titleBar, tvClipTimeTip, tvPlayTime,
          tvSaveVideo, tvShareAudio);
    }
    // id still holds the value set just before the failed lookup, so the resource name matches the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

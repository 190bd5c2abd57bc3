package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.gardetor.voice.R;

import p4.b_2;
import p4.c_2;
import x.p0_2;
import x.r0_2;

/**
 * Holds the views of R.layout.dialog_send_teach. Through bind, none of the fields is null.
 */
public final class DialogSendTeachBinding implements b_2 {
  @p0_2
  public final ConstraintLayout rootView;

  @p0_2
  public final CheckBox cbTip;

  @p0_2
  public final ImageView imageView28;

  @p0_2
  public final ImageView imageView40;

  @p0_2
  public final ImageView imageView41;

  @p0_2
  public final ImageView ivClose;

  @p0_2
  public final ImageView ivSend;

  @p0_2
  public final ImageView ivTeach;

  @p0_2
  public final TextView textView70;

  @p0_2
  public final TextView tvSendStep1;

  @p0_2
  public final TextView tvSendStep2;

  /**
   * Keeps the views exactly as passed. Only bind checks that each one exists.
   */
  public DialogSendTeachBinding(@p0_2 ConstraintLayout rootView, @p0_2 CheckBox cbTip,
      @p0_2 ImageView imageView28, @p0_2 ImageView imageView40,
      @p0_2 ImageView imageView41, @p0_2 ImageView ivClose, @p0_2 ImageView ivSend,
      @p0_2 ImageView ivTeach, @p0_2 TextView textView70, @p0_2 TextView tvSendStep1,
      @p0_2 TextView tvSendStep2) {
    this.rootView = rootView;
    this.cbTip = cbTip;
    this.imageView28 = imageView28;
    this.imageView40 = imageView40;
    this.imageView41 = imageView41;
    this.ivClose = ivClose;
    this.ivSend = ivSend;
    this.ivTeach = ivTeach;
    this.textView70 = textView70;
    this.tvSendStep1 = tvSendStep1;
    this.tvSendStep2 = tvSendStep2;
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
  public static DialogSendTeachBinding inflate(@p0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @p0_2
  public static DialogSendTeachBinding inflate(@p0_2 LayoutInflater inflater,
      @r0_2 ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false so inflate returns the layout root and not the parent. The parent
    // still supplies LayoutParams.
    View root = inflater.inflate(R.layout.dialog_send_teach, parent, false);
    // Requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws on the first absent child, in the order listed. The root must be a ConstraintLayout.
   */
  @p0_2
  public static DialogSendTeachBinding bind(@p0_2 View rootView) {
    // A missing view leaves the block with its id kept for the error below.
    int id;
    missingId: {
      // Only the first missing id in this sequence appears in the error.
      id = R.id.cbTip;
      CheckBox cbTip = (CheckBox) c_2.a(rootView, id);
      if (cbTip == null) {
        break missingId;
      }

      id = R.id.imageView28;
      ImageView imageView28 = (ImageView) c_2.a(rootView, id);
      if (imageView28 == null) {
        break missingId;
      }

      id = R.id.imageView40;
      ImageView imageView40 = (ImageView) c_2.a(rootView, id);
      if (imageView40 == null) {
        break missingId;
      }

      id = R.id.imageView41;
      ImageView imageView41 = (ImageView) c_2.a(rootView, id);
      if (imageView41 == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = (ImageView) c_2.a(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivSend;
      ImageView ivSend = (ImageView) c_2.a(rootView, id);
      if (ivSend == null) {
        break missingId;
      }

      id = R.id.ivTeach;
      ImageView ivTeach = (ImageView) c_2.a(rootView, id);
      if (ivTeach == null) {
        break missingId;
      }

      id = R.id.textView70;
      TextView textView70 = (TextView) c_2.a(rootView, id);
      if (textView70 == null) {
        break missingId;
      }

      id = R.id.tvSendStep1;
      TextView tvSendStep1 = (TextView) c_2.a(rootView, id);
      if (tvSendStep1 == null) {
        break missingId;
      }

      id = R.id.tvSendStep2;
      TextView tvSendStep2 = (TextView) c_2.a(rootView, id);
      if (tvSendStep2 == null) {
        break missingId;
      }

      // A wrong root type is found here, and only after every child lookup has succeeded.
      return new DialogSendTeachBinding((ConstraintLayout) rootView, cbTip, imageView28,
          imageView40, imageView41, ivClose, ivSend, ivTeach, textView70, tvSendStep1,
          tvSendStep2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.hjq.shape.view.ShapeEditText;
import com.gardetor.voice.R;

import p4.b_2;
import p4.c_2;
import x.p0_2;
import x.r0_2;

/**
 * Holds the views of R.layout.dialog_edit_emo. Through bind, every field is non-null.
 */
public final class DialogEditEmoBinding implements b_2 {
  @p0_2
  public final ConstraintLayout rootView;

  @p0_2
  public final ShapeEditText etNickname;

  @p0_2
  public final ImageView imageView2;

  @p0_2
  public final ImageView ivCancel;

  @p0_2
  public final ImageView ivClear;

  @p0_2
  public final ImageView ivConfirm;

  @p0_2
  public final TextView tvTitle;

  /**
   * Assigns the arguments without validation. Only bind guarantees each was found.
   */
  public DialogEditEmoBinding(@p0_2 ConstraintLayout rootView,
      @p0_2 ShapeEditText etNickname, @p0_2 ImageView imageView2,
      @p0_2 ImageView ivCancel, @p0_2 ImageView ivClear, @p0_2 ImageView ivConfirm,
      @p0_2 TextView tvTitle) {
    this.rootView = rootView;
    this.etNickname = etNickname;
    this.imageView2 = imageView2;
    this.ivCancel = ivCancel;
    this.ivClear = ivClear;
    this.ivConfirm = ivConfirm;
    this.tvTitle = tvTitle;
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
  public static DialogEditEmoBinding inflate(@p0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @p0_2
  public static DialogEditEmoBinding inflate(@p0_2 LayoutInflater inflater,
      @r0_2 ViewGroup parent, boolean attachToParent) {
    // Attach is false so bind receives the layout root. Returning the parent would break the root
    // cast in bind.
    View root = inflater.inflate(R.layout.dialog_edit_emo, parent, false);
    // attachToParent requires a non-null parent, otherwise addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws at the first child that is null, in the order below. The root must be a
   * ConstraintLayout.
   */
  @p0_2
  public static DialogEditEmoBinding bind(@p0_2 View rootView) {
    // A missing view leaves the block with its id kept for the error below.
    int id;
    missingId: {
      // Only the first missing id in this sequence appears in the thrown message.
      id = R.id.et_nickname;
      ShapeEditText etNickname = (ShapeEditText) c_2.a(rootView, id);
      if (etNickname == null) {
        break missingId;
      }

      id = R.id.imageView2;
      ImageView imageView2 = (ImageView) c_2.a(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.ivCancel;
      ImageView ivCancel = (ImageView) c_2.a(rootView, id);
      if (ivCancel == null) {
        break missingId;
      }

      id = R.id.ivClear;
      ImageView ivClear = (ImageView) c_2.a(rootView, id);
      if (ivClear == null) {
        break missingId;
      }

      id = R.id.ivConfirm;
      ImageView ivConfirm = (ImageView) c_2.a(rootView, id);
      if (ivConfirm == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = (TextView) c_2.a(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // A root of another type raises ClassCastException here, and only once every child was
      // found.
      return new DialogEditEmoBinding((ConstraintLayout) rootView, etNickname, imageView2, ivCancel,
          ivClear, ivConfirm, tvTitle);
    }
    // id holds the last value assigned before the break, which is the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

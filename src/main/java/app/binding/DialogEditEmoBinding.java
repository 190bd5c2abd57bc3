/*
 * Binds the emoticon-edit dialog layout to its ConstraintLayout root and six children: a text
 * field, a title and four image views. inflate builds the tree and delegates to bind. bind finds
 * each child by id and either constructs the binding or throws an exception that names the first
 * id it could not resolve.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.hjq.shape.view.ShapeEditText;
import com.gardetor.voice.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class DialogEditEmoBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ShapeEditText etNickname;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ImageView ivCancel;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final ImageView ivConfirm;

  @NonNull
  public final TextView tvTitle;

  /**
   * Four of the parameters are ImageViews in a row, so a reordering mistake in bind would compile
   * silently. The call in bind must follow this order.
   */
  public DialogEditEmoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeEditText etNickname, @NonNull ImageView imageView2,
      @NonNull ImageView ivCancel, @NonNull ImageView ivClear, @NonNull ImageView ivConfirm,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.etNickname = etNickname;
    this.imageView2 = imageView2;
    this.ivCancel = ivCancel;
    this.ivClear = ivClear;
    this.ivConfirm = ivConfirm;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEditEmoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEditEmoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params without the view being attached. Attaching is done by
    // addView only when asked, and that path requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_edit_emo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEditEmoBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id kept for the error below.
    int id;
    missingId: {
      // The search order decides which id is reported. With both et_nickname and tvTitle absent,
      // the error names et_nickname.
      id = R.id.et_nickname;
      ShapeEditText etNickname = (ShapeEditText) ViewBindings.findChildViewById(rootView, id);
      if (etNickname == null) {
        break missingId;
      }

      id = R.id.imageView2;
      ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.ivCancel;
      ImageView ivCancel = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivCancel == null) {
        break missingId;
      }

      id = R.id.ivClear;
      ImageView ivClear = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivClear == null) {
        break missingId;
      }

      id = R.id.ivConfirm;
      ImageView ivConfirm = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivConfirm == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root cast comes last, so a root that is not a ConstraintLayout throws
      // ClassCastException after all lookups succeed.
      return new DialogEditEmoBinding((ConstraintLayout) rootView, etNickname, imageView2, ivCancel,
          ivClear, ivConfirm, tvTitle);
    }
    // The message carries the full resource name, e.g. "Missing required view with ID:
    // <package>:id/ivConfirm".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

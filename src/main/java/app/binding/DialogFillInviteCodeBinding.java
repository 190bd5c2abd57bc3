/*
 * Binds the dialog_fill_invite_code layout, exposing its input field, its cancel, confirm and
 * paste text views, and three more layout views as typed fields. Both inflate overloads end in
 * bind, which looks up seven child ids in order. It builds the binding only if all seven are
 * found; otherwise it throws, naming the first missing id. The instance cannot change after
 * construction, and its two root getters return the same ConstraintLayout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.hjq.shape.layout.ShapeConstraintLayout;
import com.gardetor.voice.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class DialogFillInviteCodeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Bound from id et_input_invite_code; ids written with underscores map to camel-case fields.
   */
  @NonNull
  public final EditText etInputInviteCode;

  @NonNull
  public final ImageView imageView81;

  @NonNull
  public final ShapeConstraintLayout shapeConstraintLayout8;

  @NonNull
  public final TextView textView34;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvPasteInviteCode;

  /**
   * The last four parameters are all TextView, so their order here and in bind must agree.
   * Swapping two would compile but bind the wrong views.
   */
  public DialogFillInviteCodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText etInputInviteCode, @NonNull ImageView imageView81,
      @NonNull ShapeConstraintLayout shapeConstraintLayout8, @NonNull TextView textView34,
      @NonNull TextView tvCancel, @NonNull TextView tvConfirm,
      @NonNull TextView tvPasteInviteCode) {
    this.rootView = rootView;
    this.etInputInviteCode = etInputInviteCode;
    this.imageView81 = imageView81;
    this.shapeConstraintLayout8 = shapeConstraintLayout8;
    this.textView34 = textView34;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvPasteInviteCode = tvPasteInviteCode;
  }

  @NonNull
  public ConstraintLayout getRootLayout() {
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFillInviteCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFillInviteCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the inflated layout root, not the parent, reaches bind.
    // Passing true for attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.dialog_fill_invite_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The cast to ConstraintLayout happens only after all seven lookups, so a root of another type
   * still has every child checked before it fails.
   */
  @NonNull
  public static DialogFillInviteCodeBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    missingId: {
      // A child with this id that is not an EditText fails at this assignment with
      // ClassCastException, not with the missing-view message.
      id = R.id.et_input_invite_code;
      EditText etInputInviteCode = ViewBindings.findChildViewById(rootView, id);
      if (etInputInviteCode == null) {
        break missingId;
      }

      id = R.id.imageView81;
      ImageView imageView81 = ViewBindings.findChildViewById(rootView, id);
      if (imageView81 == null) {
        break missingId;
      }

      id = R.id.shapeConstraintLayout8;
      ShapeConstraintLayout shapeConstraintLayout8 = ViewBindings.findChildViewById(rootView, id);
      if (shapeConstraintLayout8 == null) {
        break missingId;
      }

      id = R.id.textView34;
      TextView textView34 = ViewBindings.findChildViewById(rootView, id);
      if (textView34 == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvConfirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_paste_invite_code;
      TextView tvPasteInviteCode = ViewBindings.findChildViewById(rootView, id);
      if (tvPasteInviteCode == null) {
        break missingId;
      }

      return new DialogFillInviteCodeBinding((ConstraintLayout) rootView, etInputInviteCode,
          imageView81, shapeConstraintLayout8, textView34, tvCancel, tvConfirm, tvPasteInviteCode);
    }
    // id still holds the value set just before the failed lookup, so the message gives that view's
    // full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

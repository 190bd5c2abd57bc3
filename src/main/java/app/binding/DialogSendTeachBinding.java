/*
 * Binds the send-tutorial dialog layout to a checkbox, six image views and three text views under
 * a ConstraintLayout root. inflate creates the tree from the layout resource and passes the root
 * to bind. bind walks the ids in a fixed order and either returns a binding with every field set,
 * or throws an exception that names the first id missing from the tree.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.gardetor.voice.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class DialogSendTeachBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * This is a plain CheckBox, so its checked state is read from the widget itself; the binding
   * stores no copy of it.
   */
  @NonNull
  public final CheckBox cbTip;

  @NonNull
  public final ImageView imageView28;

  @NonNull
  public final ImageView imageView40;

  @NonNull
  public final ImageView imageView41;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivSend;

  @NonNull
  public final ImageView ivTeach;

  @NonNull
  public final TextView textView70;

  @NonNull
  public final TextView tvSendStep1;

  @NonNull
  public final TextView tvSendStep2;

  /**
   * Six ImageView parameters and three TextView parameters sit side by side, so arguments swapped
   * by mistake still compile. The call in bind must keep this exact order.
   */
  public DialogSendTeachBinding(@NonNull ConstraintLayout rootView, @NonNull CheckBox cbTip,
      @NonNull ImageView imageView28, @NonNull ImageView imageView40,
      @NonNull ImageView imageView41, @NonNull ImageView ivClose, @NonNull ImageView ivSend,
      @NonNull ImageView ivTeach, @NonNull TextView textView70, @NonNull TextView tvSendStep1,
      @NonNull TextView tvSendStep2) {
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

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSendTeachBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSendTeachBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated with the parent's layout params but stays detached until addView runs.
    // attachToParent set to true with a null parent fails at that call.
    View root = inflater.inflate(R.layout.dialog_send_teach, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSendTeachBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id kept for the error below.
    int id;
    missingId: {
      // id is set before each lookup and the block is left at the first null. For example, a
      // layout lacking ivSend reports ivSend even if tvSendStep2 is also absent.
      id = R.id.cbTip;
      CheckBox cbTip = (CheckBox) ViewBindings.findChildViewById(rootView, id);
      if (cbTip == null) {
        break missingId;
      }

      id = R.id.imageView28;
      ImageView imageView28 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView28 == null) {
        break missingId;
      }

      id = R.id.imageView40;
      ImageView imageView40 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView40 == null) {
        break missingId;
      }

      id = R.id.imageView41;
      ImageView imageView41 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView41 == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivSend;
      ImageView ivSend = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivSend == null) {
        break missingId;
      }

      id = R.id.ivTeach;
      ImageView ivTeach = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivTeach == null) {
        break missingId;
      }

      id = R.id.textView70;
      TextView textView70 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView70 == null) {
        break missingId;
      }

      id = R.id.tvSendStep1;
      TextView tvSendStep1 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSendStep1 == null) {
        break missingId;
      }

      id = R.id.tvSendStep2;
      TextView tvSendStep2 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSendStep2 == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all ten children are found. A different
      // root type gives ClassCastException rather than the missing-view error.
      return new DialogSendTeachBinding((ConstraintLayout) rootView, cbTip, imageView28,
          imageView40, imageView41, ivClose, ivSend, ivTeach, textView70, tvSendStep1,
          tvSendStep2);
    }
    // getResourceName expands the id into a package:type/entry string such as
    // "<package>:id/cbTip".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

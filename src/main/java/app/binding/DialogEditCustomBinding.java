/*
 * Binds the custom-edit dialog layout to thirteen typed child views plus its ConstraintLayout
 * root. inflate creates the tree from the layout resource and passes the root to bind. bind
 * resolves every child by id in a fixed order and stops at the first one that is absent, turning
 * that id into a resource name for the exception. A caller gets either a binding where every field
 * is non-null, or no binding at all.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.hjq.shape.view.ShapeEditText;
import com.hjq.shape.view.ShapeImageView;
import com.hjq.shape.view.ShapeTextView;
import com.gardetor.voice.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class DialogEditCustomBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ShapeEditText etEmo;

  @NonNull
  public final ShapeEditText etNickname;

  /**
   * This is a ConstraintLayout Group helper and is looked up like any other child, so bind fails
   * if the layout does not declare it.
   */
  @NonNull
  public final Group groupEmo;

  @NonNull
  public final ImageView imageView13;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivEmoTmpEdit;

  @NonNull
  public final ShapeImageView ivHeader;

  /**
   * Despite its prefix, this is a ShapeTextView and not an image view, as the cast in bind shows.
   */
  @NonNull
  public final ShapeTextView ivHeaderAdd;

  @NonNull
  public final ImageView ivVoiceClose;

  @NonNull
  public final TextView textView39;

  @NonNull
  public final TextView textView42;

  @NonNull
  public final TextView textView83;

  /**
   * This is declared and cast as an ImageView even though its name has a text-view prefix.
   */
  @NonNull
  public final ImageView tvSave;

  /**
   * Many parameters share the types ImageView or TextView, so swapping two of them still compiles
   * but wires the wrong views. The argument order in bind must match this parameter list exactly.
   */
  public DialogEditCustomBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeEditText etEmo, @NonNull ShapeEditText etNickname, @NonNull Group groupEmo,
      @NonNull ImageView imageView13, @NonNull ImageView ivClose, @NonNull ImageView ivEmoTmpEdit,
      @NonNull ShapeImageView ivHeader, @NonNull ShapeTextView ivHeaderAdd,
      @NonNull ImageView ivVoiceClose, @NonNull TextView textView39, @NonNull TextView textView42,
      @NonNull TextView textView83, @NonNull ImageView tvSave) {
    this.rootView = rootView;
    this.etEmo = etEmo;
    this.etNickname = etNickname;
    this.groupEmo = groupEmo;
    this.imageView13 = imageView13;
    this.ivClose = ivClose;
    this.ivEmoTmpEdit = ivEmoTmpEdit;
    this.ivHeader = ivHeader;
    this.ivHeaderAdd = ivHeaderAdd;
    this.ivVoiceClose = ivVoiceClose;
    this.textView39 = textView39;
    this.textView42 = textView42;
    this.textView83 = textView83;
    this.tvSave = tvSave;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEditCustomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEditCustomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached but with the parent's layout params. It is added to the parent
    // only when attachToParent is true, and in that case a null parent fails.
    View root = inflater.inflate(R.layout.dialog_edit_custom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEditCustomBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id kept for the error below.
    int id;
    missingId: {
      // Each step stores its id before the lookup, so a break leaves id pointing at the view that
      // was not found. For example, if ivHeader is missing, the exception names ivHeader, and the
      // lookups after it never run.
      id = R.id.etEmo;
      ShapeEditText etEmo = (ShapeEditText) ViewBindings.findChildViewById(rootView, id);
      if (etEmo == null) {
        break missingId;
      }

      id = R.id.et_nickname;
      ShapeEditText etNickname = (ShapeEditText) ViewBindings.findChildViewById(rootView, id);
      if (etNickname == null) {
        break missingId;
      }

      id = R.id.groupEmo;
      Group groupEmo = (Group) ViewBindings.findChildViewById(rootView, id);
      if (groupEmo == null) {
        break missingId;
      }

      id = R.id.imageView13;
      ImageView imageView13 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView13 == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivEmoTmpEdit;
      ImageView ivEmoTmpEdit = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivEmoTmpEdit == null) {
        break missingId;
      }

      id = R.id.ivHeader;
      ShapeImageView ivHeader = (ShapeImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivHeader == null) {
        break missingId;
      }

      id = R.id.ivHeaderAdd;
      ShapeTextView ivHeaderAdd = (ShapeTextView) ViewBindings.findChildViewById(rootView, id);
      if (ivHeaderAdd == null) {
        break missingId;
      }

      id = R.id.ivVoiceClose;
      ImageView ivVoiceClose = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivVoiceClose == null) {
        break missingId;
      }

      id = R.id.textView39;
      TextView textView39 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView39 == null) {
        break missingId;
      }

      id = R.id.textView42;
      TextView textView42 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView42 == null) {
        break missingId;
      }

      id = R.id.textView83;
      TextView textView83 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView83 == null) {
        break missingId;
      }

      id = R.id.tvSave;
      ImageView tvSave = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after every child is found. A root of another
      // type therefore surfaces as ClassCastException, not as a missing-view error.
      return new DialogEditCustomBinding((ConstraintLayout) rootView, etEmo, etNickname, groupEmo,
          imageView13, ivClose, ivEmoTmpEdit, ivHeader, ivHeaderAdd, ivVoiceClose, textView39,
          textView42, textView83, tvSave);
    }
    // The resource name includes package and type, as in "<package>:id/tvSave".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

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

import p4.b_2;
import p4.c_2;
import x.p0_2;
import x.r0_2;

/**
 * Holds the views of R.layout.dialog_edit_custom. When built through bind, every field is
 * non-null, because bind throws rather than pass on a view it did not find.
 */
public final class DialogEditCustomBinding implements b_2 {
  @p0_2
  public final ConstraintLayout rootView;

  @p0_2
  public final ShapeEditText etEmo;

  @p0_2
  public final ShapeEditText etNickname;

  @p0_2
  public final Group groupEmo;

  @p0_2
  public final ImageView imageView13;

  @p0_2
  public final ImageView ivClose;

  @p0_2
  public final ImageView ivEmoTmpEdit;

  @p0_2
  public final ShapeImageView ivHeader;

  @p0_2
  public final ShapeTextView ivHeaderAdd;

  @p0_2
  public final ImageView ivVoiceClose;

  @p0_2
  public final TextView textView39;

  @p0_2
  public final TextView textView42;

  @p0_2
  public final TextView textView83;

  @p0_2
  public final ImageView tvSave;

  /**
   * Stores the views as given, with no checks. Only bind ensures that each one came out of the
   * inflated tree.
   */
  public DialogEditCustomBinding(@p0_2 ConstraintLayout rootView,
      @p0_2 ShapeEditText etEmo, @p0_2 ShapeEditText etNickname, @p0_2 Group groupEmo,
      @p0_2 ImageView imageView13, @p0_2 ImageView ivClose, @p0_2 ImageView ivEmoTmpEdit,
      @p0_2 ShapeImageView ivHeader, @p0_2 ShapeTextView ivHeaderAdd,
      @p0_2 ImageView ivVoiceClose, @p0_2 TextView textView39, @p0_2 TextView textView42,
      @p0_2 TextView textView83, @p0_2 ImageView tvSave) {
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

  @p0_2
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Returns the same object as getRoot(), typed as a plain View.
   */
  @Override
  @p0_2
  public View e() {
    return rootView;
  }

  /**
   * With no parent, the root's layout_ attributes are not turned into LayoutParams, so they have
   * no effect until the view is added to a container.
   */
  @p0_2
  public static DialogEditCustomBinding inflate(@p0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @p0_2
  public static DialogEditCustomBinding inflate(@p0_2 LayoutInflater inflater,
      @r0_2 ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach off still lets the root take LayoutParams from that parent.
    // Attaching here would make inflate return the parent instead of the layout root, and bind
    // needs the root.
    View root = inflater.inflate(R.layout.dialog_edit_custom, parent, false);
    // A true attachToParent with a null parent ends in a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the children in a fixed order and throws at the first one that is null. The root must
   * be a ConstraintLayout.
   */
  @p0_2
  public static DialogEditCustomBinding bind(@p0_2 View rootView) {
    // A missing view leaves the block with its id kept for the error below.
    int id;
    missingId: {
      // Changing this order changes which id the error names when several views are missing. Only
      // the first is reported.
      id = R.id.etEmo;
      ShapeEditText etEmo = (ShapeEditText) c_2.a(rootView, id);
      if (etEmo == null) {
        break missingId;
      }

      id = R.id.et_nickname;
      ShapeEditText etNickname = (ShapeEditText) c_2.a(rootView, id);
      if (etNickname == null) {
        break missingId;
      }

      id = R.id.groupEmo;
      Group groupEmo = (Group) c_2.a(rootView, id);
      if (groupEmo == null) {
        break missingId;
      }

      id = R.id.imageView13;
      ImageView imageView13 = (ImageView) c_2.a(rootView, id);
      if (imageView13 == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = (ImageView) c_2.a(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivEmoTmpEdit;
      ImageView ivEmoTmpEdit = (ImageView) c_2.a(rootView, id);
      if (ivEmoTmpEdit == null) {
        break missingId;
      }

      id = R.id.ivHeader;
      ShapeImageView ivHeader = (ShapeImageView) c_2.a(rootView, id);
      if (ivHeader == null) {
        break missingId;
      }

      id = R.id.ivHeaderAdd;
      ShapeTextView ivHeaderAdd = (ShapeTextView) c_2.a(rootView, id);
      if (ivHeaderAdd == null) {
        break missingId;
      }

      id = R.id.ivVoiceClose;
      ImageView ivVoiceClose = (ImageView) c_2.a(rootView, id);
      if (ivVoiceClose == null) {
        break missingId;
      }

      id = R.id.textView39;
      TextView textView39 = (TextView) c_2.a(rootView, id);
      if (textView39 == null) {
        break missingId;
      }

      id = R.id.textView42;
      TextView textView42 = (TextView) c_2.a(rootView, id);
      if (textView42 == null) {
        break missingId;
      }

      id = R.id.textView83;
      TextView textView83 = (TextView) c_2.a(rootView, id);
      if (textView83 == null) {
        break missingId;
      }

      id = R.id.tvSave;
      ImageView tvSave = (ImageView) c_2.a(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      // The root cast runs after all lookups. A root of another type therefore raises
      // ClassCastException only when every child was present.
      return new DialogEditCustomBinding((ConstraintLayout) rootView, etEmo, etNickname, groupEmo,
          imageView13, ivClose, ivEmoTmpEdit, ivHeader, ivHeaderAdd, ivVoiceClose, textView39,
          textView42, textView83, tvSave);
    }
    // id still holds the value assigned just before the break, which is the view that came back
    // null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed references to the views of the user-info screen so callers can reach them without
 * repeated lookups. The static inflate methods build the view tree from
 * R.layout.activity_user_info and pass its root to bind. bind finds each child by id, then either
 * constructs the binding or throws, naming the first id it could not find. Every field is final
 * and points into the tree returned by getRoot.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.hjq.bar.TitleBar;
import com.gardetor.voice.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class ActivityUserInfoBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final EditText etNickName;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final ImageView imageView34;

  @NonNull
  public final ImageView imageView35;

  @NonNull
  public final ImageView imageView5;

  @NonNull
  public final ImageView ivEdit;

  @NonNull
  public final ImageView ivSave;

  @NonNull
  public final RadioButton rbSexBoy;

  @NonNull
  public final RadioButton rbSexGirl;

  @NonNull
  public final RadioGroup rgSex;

  @NonNull
  public final TitleBar titleBar;

  /**
   * Stores the given views as they are and checks nothing itself, so callers other than bind must
   * supply views that satisfy the NonNull annotations.
   */
  public ActivityUserInfoBinding(@NonNull ConstraintLayout rootView, @NonNull EditText etNickName,
      @NonNull ImageView imageView2, @NonNull ImageView imageView3,
      @NonNull ImageView imageView34, @NonNull ImageView imageView35,
      @NonNull ImageView imageView5, @NonNull ImageView ivEdit, @NonNull ImageView ivSave,
      @NonNull RadioButton rbSexBoy, @NonNull RadioButton rbSexGirl, @NonNull RadioGroup rgSex,
      @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.etNickName = etNickName;
    this.imageView2 = imageView2;
    this.imageView3 = imageView3;
    this.imageView34 = imageView34;
    this.imageView35 = imageView35;
    this.imageView5 = imageView5;
    this.ivEdit = ivEdit;
    this.ivSave = ivSave;
    this.rbSexBoy = rbSexBoy;
    this.rbSexGirl = rbSexGirl;
    this.rgSex = rgSex;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, because otherwise addView is called on
   * it.
   */
  @NonNull
  public static ActivityUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still lets the inflater use parent to build layout params
    // for the root, while the addView below decides whether the root is actually attached.
    View root = inflater.inflate(R.layout.activity_user_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a ConstraintLayout, since it is cast to one when the binding is built, and it
   * must contain every listed id.
   */
  @NonNull
  public static ActivityUserInfoBinding bind(@NonNull View rootView) {
    // Each required child is looked up in order; the first missing one is reported.
    int id;
    // Any break skips the return and falls through to the error path, with id still holding the id
    // of the view that was not found.
    missingId: {
      id = R.id.etNickName;
      // A view with this id but of another class fails with ClassCastException at this assignment
      // instead of reaching the missing-id error.
      EditText etNickName = ViewBindings.findChildViewById(rootView, id);
      if (etNickName == null) {
        break missingId;
      }

      id = R.id.imageView2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.imageView3;
      ImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
      if (imageView3 == null) {
        break missingId;
      }

      id = R.id.imageView34;
      ImageView imageView34 = ViewBindings.findChildViewById(rootView, id);
      if (imageView34 == null) {
        break missingId;
      }

      id = R.id.imageView35;
      ImageView imageView35 = ViewBindings.findChildViewById(rootView, id);
      if (imageView35 == null) {
        break missingId;
      }

      id = R.id.imageView5;
      ImageView imageView5 = ViewBindings.findChildViewById(rootView, id);
      if (imageView5 == null) {
        break missingId;
      }

      id = R.id.ivEdit;
      ImageView ivEdit = ViewBindings.findChildViewById(rootView, id);
      if (ivEdit == null) {
        break missingId;
      }

      id = R.id.ivSave;
      ImageView ivSave = ViewBindings.findChildViewById(rootView, id);
      if (ivSave == null) {
        break missingId;
      }

      id = R.id.rbSexBoy;
      RadioButton rbSexBoy = ViewBindings.findChildViewById(rootView, id);
      if (rbSexBoy == null) {
        break missingId;
      }

      id = R.id.rbSexGirl;
      RadioButton rbSexGirl = ViewBindings.findChildViewById(rootView, id);
      if (rbSexGirl == null) {
        break missingId;
      }

      id = R.id.rgSex;
      RadioGroup rgSex = ViewBindings.findChildViewById(rootView, id);
      if (rgSex == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      return new ActivityUserInfoBinding((ConstraintLayout) rootView, etNickName, imageView2,
          imageView3, imageView34, imageView35, imageView5, ivEdit, ivSave, rbSexBoy, rbSexGirl,
          rgSex, titleBar);
    }
    // Example: if etNickName is found but imageView2 is not, the second break leaves id equal to
    // R.id.imageView2, so the message ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

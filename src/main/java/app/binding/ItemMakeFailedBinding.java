/*
 * Binds the item_make_failed layout, which has a LinearLayout root, to final fields so callers can
 * reach its ten required child views directly. inflate inflates the layout and forwards the root
 * to bind. bind looks up each child by ID in a fixed order and stops at the first one missing,
 * throwing a NullPointerException that names it. Only when every lookup succeeds does it build the
 * binding, so no field is ever null.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.view.ShapeTextView;
import com.gardetor.voice.R;

public final class ItemMakeFailedBinding implements ViewBinding {
  /**
   * The item's root, cast to LinearLayout in bind and returned by getRoot.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView imageView8;

  /**
   * Filled from the view with ID itemChecked and typed as CheckBox, so its checked state can be
   * read or set directly.
   */
  @NonNull
  public final CheckBox itemChecked;

  @NonNull
  public final ImageView ivWorkerCover;

  @NonNull
  public final ImageView ivWorkerMore;

  /**
   * Filled from the view with ID scl_item; it is the only field whose name differs from its ID.
   */
  @NonNull
  public final ShapeConstraintLayout sclItem;

  @NonNull
  public final TextView tvLanguage;

  @NonNull
  public final ShapeTextView tvWorkerDelete;

  @NonNull
  public final ShapeTextView tvWorkerMake;

  @NonNull
  public final TextView tvWorkerName;

  @NonNull
  public final ShapeTextView tvWorkerTitle;

  /**
   * Stores the arguments unchecked; bind is the path that guarantees each one is non-null.
   */
  public ItemMakeFailedBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageView8,
      @NonNull CheckBox itemChecked, @NonNull ImageView ivWorkerCover,
      @NonNull ImageView ivWorkerMore, @NonNull ShapeConstraintLayout sclItem,
      @NonNull TextView tvLanguage, @NonNull ShapeTextView tvWorkerDelete,
      @NonNull ShapeTextView tvWorkerMake, @NonNull TextView tvWorkerName,
      @NonNull ShapeTextView tvWorkerTitle) {
    this.rootView = rootView;
    this.imageView8 = imageView8;
    this.itemChecked = itemChecked;
    this.ivWorkerCover = ivWorkerCover;
    this.ivWorkerMore = ivWorkerMore;
    this.sclItem = sclItem;
    this.tvLanguage = tvLanguage;
    this.tvWorkerDelete = tvWorkerDelete;
    this.tvWorkerMake = tvWorkerMake;
    this.tvWorkerName = tvWorkerName;
    this.tvWorkerTitle = tvWorkerTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMakeFailedBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root stays detached and gets no parent LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMakeFailedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the return value the item root instead of the parent; parent, when given, only
    // shapes the root's LayoutParams.
    View root = inflater.inflate(R.layout.item_make_failed, parent, false);
    if (attachToParent) {
      // Attaching by hand requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMakeFailedBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required child view that is missing.
    int id;
    // id always holds the ID being looked up, so the break leaves the first missing one, in the
    // order listed, for the message below.
    missingId: {
      id = R.id.imageView8;
      ImageView imageView8 = ViewBindings.findChildViewById(rootView, id);
      if (imageView8 == null) {
        break missingId;
      }

      id = R.id.itemChecked;
      CheckBox itemChecked = ViewBindings.findChildViewById(rootView, id);
      if (itemChecked == null) {
        break missingId;
      }

      id = R.id.ivWorkerCover;
      ImageView ivWorkerCover = ViewBindings.findChildViewById(rootView, id);
      if (ivWorkerCover == null) {
        break missingId;
      }

      id = R.id.ivWorkerMore;
      ImageView ivWorkerMore = ViewBindings.findChildViewById(rootView, id);
      if (ivWorkerMore == null) {
        break missingId;
      }

      // Looks up the snake_case ID scl_item but stores the result as sclItem.
      id = R.id.scl_item;
      ShapeConstraintLayout sclItem = ViewBindings.findChildViewById(rootView, id);
      if (sclItem == null) {
        break missingId;
      }

      id = R.id.tvLanguage;
      TextView tvLanguage = ViewBindings.findChildViewById(rootView, id);
      if (tvLanguage == null) {
        break missingId;
      }

      id = R.id.tvWorkerDelete;
      ShapeTextView tvWorkerDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvWorkerDelete == null) {
        break missingId;
      }

      id = R.id.tvWorkerMake;
      ShapeTextView tvWorkerMake = ViewBindings.findChildViewById(rootView, id);
      if (tvWorkerMake == null) {
        break missingId;
      }

      id = R.id.tvWorkerName;
      TextView tvWorkerName = ViewBindings.findChildViewById(rootView, id);
      if (tvWorkerName == null) {
        break missingId;
      }

      id = R.id.tvWorkerTitle;
      ShapeTextView tvWorkerTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvWorkerTitle == null) {
        break missingId;
      }

      // The cast needs a LinearLayout root; another root type throws ClassCastException rather
      // than the missing-view error. Argument order must match the constructor's parameter order.
      return new ItemMakeFailedBinding((LinearLayout) rootView, imageView8, itemChecked,
          ivWorkerCover, ivWorkerMore, sclItem, tvLanguage, tvWorkerDelete, tvWorkerMake,
          tvWorkerName, tvWorkerTitle);
    }
    // Reached only through a break. getResourceName turns the integer ID into its full resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked, so inflating code need not declare it; it means the layout is missing a view this
    // class requires.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

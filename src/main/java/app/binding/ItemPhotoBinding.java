/*
 * Wraps item_photo, whose root is a ShapeConstraintLayout holding a Group, an add-photo image, a
 * delete image, a CornerImageView and a TextView. bind first takes the root itself as
 * contentLayout, then resolves five children by id in order. It either throws with the first
 * missing id's name or returns a fully populated binding. Both inflate overloads inflate detached,
 * optionally attach to a parent and pass the root to bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Group;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.view.ShapeImageView;
import com.gardetor.voice.R;
import com.gardetor.voice.view.CornerImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemPhotoBinding implements ViewBinding{

  @NonNull
  public final ShapeConstraintLayout rootLayout;

  /**
   * Holds the same view as rootLayout, since bind casts the root once for each field.
   */
  @NonNull
  public final ShapeConstraintLayout contentLayout;

  /**
   * A ConstraintLayout Group controls the visibility of the views it references, and it is found
   * by id like any other child.
   */
  @NonNull
  public final Group groupAdd;

  @NonNull
  public final AppCompatImageView imgAddPhoto;

  @NonNull
  public final ShapeImageView imgDelete;

  @NonNull
  public final CornerImageView imgPhoto;

  @NonNull
  public final TextView tvPhotoItems;

  public ItemPhotoBinding(@NonNull ShapeConstraintLayout rootLayout,
      @NonNull ShapeConstraintLayout contentLayout, @NonNull Group groupAdd,
      @NonNull AppCompatImageView imgAddPhoto, @NonNull ShapeImageView imgDelete,
      @NonNull CornerImageView imgPhoto, @NonNull TextView tvPhotoItems) {
    this.rootLayout = rootLayout;
    this.contentLayout = contentLayout;
    this.groupAdd = groupAdd;
    this.imgAddPhoto = imgAddPhoto;
    this.imgDelete = imgDelete;
    this.imgPhoto = imgPhoto;
    this.tvPhotoItems = tvPhotoItems;
  }

  @Override
  @NonNull
  public ShapeConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ItemPhotoBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    missingId: {
      // The root is cast before any lookup, so a root that is not a ShapeConstraintLayout throws
      // ClassCastException at once and no missing-id message is produced.
      ShapeConstraintLayout contentLayout = (ShapeConstraintLayout) rootView;

      // Lookups run group_add, imgAddPhoto, imgDelete, imgPhoto, tvPhotoItems; if imgDelete and
      // imgPhoto are both absent, the error names imgDelete.
      id = R.id.group_add;
      Group groupAdd = ViewBindings.findChildViewById(rootView, id);
      if (groupAdd == null) {
        break missingId;
      }

      id = R.id.imgAddPhoto;
      AppCompatImageView imgAddPhoto = ViewBindings.findChildViewById(rootView, id);
      if (imgAddPhoto == null) {
        break missingId;
      }

      id = R.id.imgDelete;
      ShapeImageView imgDelete = ViewBindings.findChildViewById(rootView, id);
      if (imgDelete == null) {
        break missingId;
      }

      id = R.id.imgPhoto;
      CornerImageView imgPhoto = ViewBindings.findChildViewById(rootView, id);
      if (imgPhoto == null) {
        break missingId;
      }

      id = R.id.tvPhotoItems;
      TextView tvPhotoItems = ViewBindings.findChildViewById(rootView, id);
      if (tvPhotoItems == null) {
        break missingId;
      }

      return new ItemPhotoBinding((ShapeConstraintLayout) rootView, contentLayout, groupAdd,
          imgAddPhoto, imgDelete, imgPhoto, tvPhotoItems);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ItemPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false still lets parent size the item's layout params;
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}

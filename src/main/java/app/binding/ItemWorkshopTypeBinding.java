/*
 * Binds the item_workshop_type layout, whose ShapeLinearLayout root doubles as the containerLayout
 * field. inflate creates the view tree and passes it to bind, which looks up ivTypeCover and
 * tvTypeName by id. If either is missing, bind throws a NullPointerException naming it; otherwise
 * the constructor gets the root twice plus the two children.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.gardetor.voice.R;

public final class ItemWorkshopTypeBinding implements ViewBinding {
  @NonNull
  public final ShapeLinearLayout rootView;

  @NonNull
  public final ImageView ivTypeCover;

  @NonNull
  public final ShapeLinearLayout containerLayout;

  @NonNull
  public final TextView tvTypeName;

  public ItemWorkshopTypeBinding(@NonNull ShapeLinearLayout rootView,
      @NonNull ImageView ivTypeCover, @NonNull ShapeLinearLayout containerLayout,
      @NonNull TextView tvTypeName) {
    this.rootView = rootView;
    this.ivTypeCover = ivTypeCover;
    this.containerLayout = containerLayout;
    this.tvTypeName = tvTypeName;
  }

  @Override
  @NonNull
  public ShapeLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWorkshopTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach; the caller must add the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWorkshopTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used only for layout params; when attachToParent is true it must be non-null, or
    // addView throws.
    View root = inflater.inflate(R.layout.item_workshop_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWorkshopTypeBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.ivTypeCover;
      ImageView ivTypeCover = ViewBindings.findChildViewById(rootView, id);
      if (ivTypeCover == null) {
        break missingId;
      }

      // Not looked up by id: containerLayout is the root itself, so it and rootView are the same
      // object. A root of another class throws ClassCastException here, and only after ivTypeCover
      // was found.
      ShapeLinearLayout containerLayout = (ShapeLinearLayout) rootView;

      id = R.id.tvTypeName;
      TextView tvTypeName = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeName == null) {
        break missingId;
      }

      return new ItemWorkshopTypeBinding((ShapeLinearLayout) rootView, ivTypeCover, containerLayout,
          tvTypeName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // id still holds the failed lookup, either ivTypeCover or tvTypeName, so the message names
    // that view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

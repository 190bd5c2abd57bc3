/*
 * Binds a list item for a background audio entry whose root is a ShapeConstraintLayout. The
 * inflate overloads build R.layout.item_bg_audio and pass its root to bind. bind finds three image
 * views and one ShapeTextView by id. The container field is not looked up but is the root itself.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.view.ShapeTextView;
import com.gardetor.voice.R;

public final class ItemBgAudioBinding implements ViewBinding {
  /**
   * Same object as container; both hold the layout root.
   */
  @NonNull
  public final ShapeConstraintLayout rootView;

  @NonNull
  public final ImageView imageView20;

  @NonNull
  public final ImageView ivAudioClose;

  @NonNull
  public final ImageView ivEdit;

  /**
   * Refers to the root view; bind assigns it by casting rather than by id lookup.
   */
  @NonNull
  public final ShapeConstraintLayout container;

  @NonNull
  public final ShapeTextView stvBg;

  public ItemBgAudioBinding(@NonNull ShapeConstraintLayout rootView,
      @NonNull ImageView imageView20, @NonNull ImageView ivAudioClose, @NonNull ImageView ivEdit,
      @NonNull ShapeConstraintLayout container, @NonNull ShapeTextView stvBg) {
    this.rootView = rootView;
    this.imageView20 = imageView20;
    this.ivAudioClose = ivAudioClose;
    this.ivEdit = ivEdit;
    this.container = container;
    this.stvBg = stvBg;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public ShapeConstraintLayout getRootView() {
    return rootView;
  }

  @NonNull
  public static ItemBgAudioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * For list items the caller usually passes the list as parent with attachToParent false, so the
   * root gets that parent's layout params without being added twice.
   */
  @NonNull
  public static ItemBgAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the item's root rather than the parent.
    View root = inflater.inflate(R.layout.item_bg_audio, parent, false);
    // A null parent with attachToParent true makes addView throw.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBgAudioBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.imageView20;
      ImageView imageView20 = ViewBindings.findChildViewById(rootView, id);
      if (imageView20 == null) {
        break missingId;
      }

      id = R.id.ivAudioClose;
      ImageView ivAudioClose = ViewBindings.findChildViewById(rootView, id);
      if (ivAudioClose == null) {
        break missingId;
      }

      id = R.id.ivEdit;
      ImageView ivEdit = ViewBindings.findChildViewById(rootView, id);
      if (ivEdit == null) {
        break missingId;
      }

      // findChildViewById searches the root's children, not the root, so an id on the root could
      // not be found that way. Casting rootView gives the same object and throws
      // ClassCastException if the root is not a ShapeConstraintLayout.
      ShapeConstraintLayout container = (ShapeConstraintLayout) rootView;

      id = R.id.stv_bg;
      ShapeTextView stvBg = ViewBindings.findChildViewById(rootView, id);
      if (stvBg == null) {
        break missingId;
      }

      // rootView and container are passed the same view, so the binding holds it twice under two
      // names.
      return new ItemBgAudioBinding((ShapeConstraintLayout) rootView, imageView20, ivAudioClose,
          ivEdit, container, stvBg);
    }
    // For example, a missing stv_bg leaves id at R.id.stv_bg and the message ends in id/stv_bg.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the item_timbre_type layout, whose root is itself the only bound view, a ShapeTextView, so
 * bind needs no id lookups.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.hjq.shape.view.ShapeTextView;
import com.gardetor.voice.R;

public final class ItemTimbreTypeBinding implements ViewBinding {
  @NonNull
  public final ShapeTextView rootView;

  /**
   * Same object as rootView, exposed under a second name.
   */
  @NonNull
  public final ShapeTextView rootTextView;

  public ItemTimbreTypeBinding(@NonNull ShapeTextView rootView,
      @NonNull ShapeTextView rootTextView) {
    this.rootView = rootView;
    this.rootTextView = rootTextView;
  }

  @Override
  @NonNull
  public ShapeTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTimbreTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTimbreTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_timbre_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTimbreTypeBinding bind(@NonNull View rootView) {
    // Without this check, casting null would succeed and the holder would store null in both
    // fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a ShapeTextView throws a ClassCastException here. Both fields then
    // receive the same reference.
    ShapeTextView rootTextView = (ShapeTextView) rootView;
    return new ItemTimbreTypeBinding((ShapeTextView) rootView, rootTextView);
  }
}

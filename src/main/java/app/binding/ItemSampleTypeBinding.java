/*
 * Wraps a layout consisting of a single ShapeTextView that is both the root and the title view.
 * bind checks the root for null and casts it to ShapeTextView, without any child lookup.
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

public final class ItemSampleTypeBinding implements ViewBinding {
  @NonNull
  public final ShapeTextView rootView;

  /**
   * Refers to the same object as rootView.
   */
  @NonNull
  public final ShapeTextView titleView;

  public ItemSampleTypeBinding(@NonNull ShapeTextView rootView, @NonNull ShapeTextView titleView) {
    this.rootView = rootView;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public ShapeTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSampleTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSampleTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false so that bind is given the ShapeTextView itself rather than the
    // parent.
    View root = inflater.inflate(R.layout.item_sample_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSampleTypeBinding bind(@NonNull View rootView) {
    // The only check bind makes; a non-null root of the wrong type fails instead at the cast below
    // with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The layout has no children to search, so the title is the root view itself.
    ShapeTextView titleView = (ShapeTextView) rootView;

    return new ItemSampleTypeBinding((ShapeTextView) rootView, titleView);
  }
}

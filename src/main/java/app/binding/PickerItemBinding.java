/*
 * Binds the picker_item layout, whose whole content is one AppCompatTextView, so no child lookups
 * are needed.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.gardetor.voice.R;

public final class PickerItemBinding implements ViewBinding {
  @NonNull
  public final AppCompatTextView root;

  /**
   * Refers to the same view object as root, because bind passes the root for both fields.
   */
  @NonNull
  public final AppCompatTextView text;

  public PickerItemBinding(@NonNull AppCompatTextView root, @NonNull AppCompatTextView text) {
    this.root = root;
    this.text = text;
  }

  @Override
  @NonNull
  public AppCompatTextView getRoot() {
    return root;
  }

  @NonNull
  public static PickerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PickerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.picker_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PickerItemBinding bind(@NonNull View rootView) {
    // Unlike the other bindings, there is no id search, so the only check is for a null root; a
    // root of another type fails in the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new PickerItemBinding((AppCompatTextView) rootView, (AppCompatTextView) rootView);
  }
}

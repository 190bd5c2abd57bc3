/*
 * Binds one row of the item_copywrite_temp layout: a ShapeConstraintLayout root with a TextView
 * and a ShapeTextView. inflate creates a detached row and attaches it only on request. bind finds
 * both children by id and throws with the resource name of the first absent id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.view.ShapeTextView;
import com.gardetor.voice.R;

public final class ItemCopywriteTempBinding implements ViewBinding {
  @NonNull
  public final ShapeConstraintLayout rootView;

  @NonNull
  public final TextView copywriteTempContent;

  @NonNull
  public final ShapeTextView useButton;

  public ItemCopywriteTempBinding(@NonNull ShapeConstraintLayout rootView,
      @NonNull TextView copywriteTempContent, @NonNull ShapeTextView useButton) {
    this.rootView = rootView;
    this.copywriteTempContent = copywriteTempContent;
    this.useButton = useButton;
  }

  @Override
  @NonNull
  public ShapeConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCopywriteTempBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCopywriteTempBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a non-null parent and attachToParent false, the row receives layout parameters
    // generated by parent but is not added to it.
    View root = inflater.inflate(R.layout.item_copywrite_temp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCopywriteTempBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported by name.
    int id;
    missingId: {
      // Lookups run tvCopywriteTempContent and then tvUse. If the first is absent, the second is
      // never searched and only the first is reported.
      id = R.id.tvCopywriteTempContent;
      TextView copywriteTempContent = ViewBindings.findChildViewById(rootView, id);
      if (copywriteTempContent == null) {
        break missingId;
      }

      id = R.id.tvUse;
      ShapeTextView useButton = ViewBindings.findChildViewById(rootView, id);
      if (useButton == null) {
        break missingId;
      }

      // The cast requires the row's root to be a ShapeConstraintLayout, otherwise it throws a
      // ClassCastException.
      return new ItemCopywriteTempBinding((ShapeConstraintLayout) rootView, copywriteTempContent,
          useButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

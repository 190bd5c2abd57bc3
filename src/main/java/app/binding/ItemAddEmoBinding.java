/*
 * Wraps a list-item layout whose FrameLayout root holds two ShapeTextViews. inflate builds the
 * layout and passes its root to bind, which finds both children by id in order, throws naming the
 * first missing one, and otherwise returns an immutable holder.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.view.ShapeTextView;
import com.gardetor.voice.R;

public final class ItemAddEmoBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * Typed as ShapeTextView despite its iv prefix, so it is driven with text and shape setters.
   */
  @NonNull
  public final ShapeTextView ivAddEmo;

  @NonNull
  public final ShapeTextView tvEmoName;

  public ItemAddEmoBinding(@NonNull FrameLayout rootView, @NonNull ShapeTextView ivAddEmo,
      @NonNull ShapeTextView tvEmoName) {
    this.rootView = rootView;
    this.ivAddEmo = ivAddEmo;
    this.tvEmoName = tvEmoName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAddEmoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAddEmoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so bind receives the item root; with a parent supplied and
    // attach false, the layout params are derived from that parent.
    View root = inflater.inflate(R.layout.item_add_emo, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAddEmoBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // A missing child breaks out with its id; finding both returns from inside the block.
    missingId: {
      id = R.id.ivAddEmo;
      ShapeTextView ivAddEmo = ViewBindings.findChildViewById(rootView, id);
      if (ivAddEmo == null) {
        break missingId;
      }

      id = R.id.tvEmoName;
      ShapeTextView tvEmoName = ViewBindings.findChildViewById(rootView, id);
      if (tvEmoName == null) {
        break missingId;
      }

      return new ItemAddEmoBinding((FrameLayout) rootView, ivAddEmo, tvEmoName);
    }
    // Names the missing id in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

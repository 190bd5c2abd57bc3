/*
 * Wraps the item_emo layout in typed fields. inflate builds the tree and hands its root to bind.
 * bind either returns a binding holding the root and tvEmoName, or throws a NullPointerException
 * naming the id it could not find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.view.ShapeTextView;
import com.gardetor.voice.R;

public final class EmoItemBinding implements ViewBinding {
  @NonNull
  public final ShapeConstraintLayout rootView;

  @NonNull
  public final ShapeTextView tvEmoName;

  public EmoItemBinding(@NonNull ShapeConstraintLayout rootView,
      @NonNull ShapeTextView tvEmoName) {
    this.rootView = rootView;
    this.tvEmoName = tvEmoName;
  }

  @Override
  @NonNull
  public ShapeConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmoItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmoItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false so that inflate returns the new root rather than parent, and that root
    // is what bind needs. parent only supplies layout parameters, and attaching is done by hand
    // below.
    View root = inflater.inflate(R.layout.item_emo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmoItemBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one is named in the exception.
    int id;
    missingId: {
      id = R.id.tvEmoName;
      ShapeTextView tvEmoName = ViewBindings.findChildViewById(rootView, id);
      if (tvEmoName == null) {
        break missingId;
      }

      // The cast requires the layout's top view to be a ShapeConstraintLayout; any other root type
      // throws ClassCastException here.
      return new EmoItemBinding((ShapeConstraintLayout) rootView, tvEmoName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

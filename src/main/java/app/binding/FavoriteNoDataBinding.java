/*
 * Wraps the layout_favorite_no_data layout and exposes its ConstraintLayout root and one TextView
 * as fields. Both inflate overloads end in bind, which requires that TextView and otherwise
 * throws, naming its id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.gardetor.voice.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class FavoriteNoDataBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView tvClipTimeTip;

  public FavoriteNoDataBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvClipTimeTip) {
    this.rootView = rootView;
    this.tvClipTimeTip = tvClipTimeTip;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FavoriteNoDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates detached and adds the root to parent only when attachToParent is true, which then
   * needs a non-null parent.
   */
  @NonNull
  public static FavoriteNoDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_favorite_no_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * With a single lookup, the only id the error can report is tvClipTimeTip.
   */
  @NonNull
  public static FavoriteNoDataBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      id = R.id.tvClipTimeTip;
      TextView tvClipTimeTip = ViewBindings.findChildViewById(rootView, id);
      if (tvClipTimeTip == null) {
        break missingId;
      }

      return new FavoriteNoDataBinding((ConstraintLayout) rootView, tvClipTimeTip);
    }
    // Builds the exception message from the resource name of the id left by the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps a tab-item layout whose ConstraintLayout root holds an icon ImageView and a title
 * ShapeTextView. inflate builds the layout unattached, adds it to the parent only when asked, and
 * hands its root to bind. bind finds both children by id in order and either returns a holder of
 * the three views or throws naming the first missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.view.ShapeTextView;
import com.gardetor.voice.R;

public final class TabItemEffectBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Bound from the id iv_tab_design_icon, which differs in form from the field name.
   */
  @NonNull
  public final ImageView ivTabDesignIcon;

  /**
   * Bound from the id tv_tab_design_title.
   */
  @NonNull
  public final ShapeTextView tvTabDesignTitle;

  public TabItemEffectBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivTabDesignIcon, @NonNull ShapeTextView tvTabDesignTitle) {
    this.rootView = rootView;
    this.ivTabDesignIcon = ivTabDesignIcon;
    this.tvTabDesignTitle = tvTabDesignTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TabItemEffectBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root stays detached until the caller adds it, for example as a
    // custom tab view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabItemEffectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false so the returned view is the item's own root, which bind requires.
    View root = inflater.inflate(R.layout.tab_item_effect, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabItemEffectBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // A failed lookup breaks out with id still set to that view's id.
    missingId: {
      id = R.id.iv_tab_design_icon;
      ImageView ivTabDesignIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivTabDesignIcon == null) {
        break missingId;
      }

      id = R.id.tv_tab_design_title;
      ShapeTextView tvTabDesignTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTabDesignTitle == null) {
        break missingId;
      }

      // Casts the root, throwing ClassCastException if it is not a ConstraintLayout.
      return new TabItemEffectBinding((ConstraintLayout) rootView, ivTabDesignIcon,
          tvTabDesignTitle);
    }
    // Resolves the failing id to its resource name, such as one ending in id/tv_tab_design_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the VIP-right item layout, exposing its image, two title texts and its root container.
 * inflate builds the tree from R.layout.item_vip_right, and bind resolves the children, throwing
 * with the name of the first id it cannot find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.gardetor.voice.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class ItemVipRightBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivVipRight;

  /**
   * Same object as rootView: bind assigns the cast root here instead of looking up a child, so
   * changes made through either field affect one view.
   */
  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final TextView tvMainTitle;

  @NonNull
  public final TextView tvSubTitle;

  public ItemVipRightBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivVipRight,
      @NonNull ConstraintLayout layout, @NonNull TextView tvMainTitle,
      @NonNull TextView tvSubTitle) {
    this.rootView = rootView;
    this.ivVipRight = ivVipRight;
    this.layout = layout;
    this.tvMainTitle = tvMainTitle;
    this.tvSubTitle = tvSubTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVipRightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVipRightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_vip_right, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVipRightBinding bind(@NonNull View rootView) {
    // Each required child is looked up in order; the first missing one is reported.
    int id;
    missingId: {
      id = R.id.ivVipRight;
      ImageView ivVipRight = ViewBindings.findChildViewById(rootView, id);
      if (ivVipRight == null) {
        break missingId;
      }

      // This cast runs only after ivVipRight is found, so a root that is not a ConstraintLayout
      // fails here with ClassCastException, before tvMainTitle or tvSubTitle are searched.
      ConstraintLayout layout = (ConstraintLayout) rootView;

      id = R.id.tvMainTitle;
      TextView tvMainTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMainTitle == null) {
        break missingId;
      }

      id = R.id.tvSubTitle;
      TextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      // rootView is cast a second time, so one instance is passed both as rootView and as layout.
      return new ItemVipRightBinding((ConstraintLayout) rootView, ivVipRight, layout, tvMainTitle,
          tvSubTitle);
    }
    // id holds whichever of ivVipRight, tvMainTitle or tvSubTitle broke out. The root step never
    // sets id because it involves no lookup that can fail.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

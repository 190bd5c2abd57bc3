/*
 * Binds the item_vip_package layout, whose ConstraintLayout root contains a ShapeConstraintLayout,
 * four ShapeTextViews and one TextView. Callers obtain an instance through inflate, which builds
 * the tree and passes it to bind, or through bind on a tree they already hold. bind resolves six
 * child ids in a fixed order and throws with the resource name of the first missing one, so a
 * returned binding has every field set.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.view.ShapeTextView;
import com.gardetor.voice.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * 功能描述: vip套餐item
 */
public final class ItemVipPackageBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * An inner ShapeConstraintLayout. The root itself is a plain ConstraintLayout, unlike the
   * import-audio dialog, whose root is a ShapeConstraintLayout.
   */
  @NonNull
  public final ShapeConstraintLayout shapeConstraintLayout2;

  /**
   * A ShapeTextView bound from tvGiveGold, the only id in this layout already in camel case; the
   * others use underscores.
   */
  @NonNull
  public final ShapeTextView tvGiveGold;

  @NonNull
  public final ShapeTextView tvVipMaintitle;

  @NonNull
  public final ShapeTextView tvVipPrice;

  @NonNull
  public final ShapeTextView tvVipPriceTitle;

  /**
   * The only child here typed as a plain TextView rather than a ShapeTextView.
   */
  @NonNull
  public final TextView tvVipSubtitle;

  /**
   * Argument order matches field order. Four parameters share the ShapeTextView type, so a swap
   * would still compile and bind price and title views to the wrong fields.
   */
  public ItemVipPackageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeConstraintLayout shapeConstraintLayout2, @NonNull ShapeTextView tvGiveGold,
      @NonNull ShapeTextView tvVipMaintitle, @NonNull ShapeTextView tvVipPrice,
      @NonNull ShapeTextView tvVipPriceTitle, @NonNull TextView tvVipSubtitle) {
    this.rootView = rootView;
    this.shapeConstraintLayout2 = shapeConstraintLayout2;
    this.tvGiveGold = tvGiveGold;
    this.tvVipMaintitle = tvVipMaintitle;
    this.tvVipPrice = tvVipPrice;
    this.tvVipPriceTitle = tvVipPriceTitle;
    this.tvVipSubtitle = tvVipSubtitle;
  }

  @NonNull
  public ConstraintLayout getRootLayout() {
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVipPackageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVipPackageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false while passing parent lets parent build layout params
    // without adding the view yet.
    View root = inflater.inflate(R.layout.item_vip_package, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVipPackageBinding bind(@NonNull View rootView) {
    int id;
    // For example, if tv_vip_price is absent, the lookups for tv_vip_price_title and
    // tv_vip_subtitle are skipped and the error names tv_vip_price.
    missingId: {
      id = R.id.shapeConstraintLayout2;
      ShapeConstraintLayout shapeConstraintLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (shapeConstraintLayout2 == null) {
        break missingId;
      }

      id = R.id.tvGiveGold;
      ShapeTextView tvGiveGold = ViewBindings.findChildViewById(rootView, id);
      if (tvGiveGold == null) {
        break missingId;
      }

      id = R.id.tv_vip_maintitle;
      ShapeTextView tvVipMaintitle = ViewBindings.findChildViewById(rootView, id);
      if (tvVipMaintitle == null) {
        break missingId;
      }

      id = R.id.tv_vip_price;
      ShapeTextView tvVipPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvVipPrice == null) {
        break missingId;
      }

      id = R.id.tv_vip_price_title;
      ShapeTextView tvVipPriceTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvVipPriceTitle == null) {
        break missingId;
      }

      id = R.id.tv_vip_subtitle;
      TextView tvVipSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvVipSubtitle == null) {
        break missingId;
      }

      return new ItemVipPackageBinding((ConstraintLayout) rootView, shapeConstraintLayout2,
          tvGiveGold, tvVipMaintitle, tvVipPrice, tvVipPriceTitle, tvVipSubtitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.view.ShapeTextView;
import com.gardetor.voice.R;

import p4.b_2;
import p4.c_2;

import x.p0_2;
import x.r0_2;

/**
 * Binding for R.layout.item_gold_package. rootView and rootLayout are the same object.
 */
public final class ItemGoldPackageBinding implements b_2 {

  @p0_2
  public final ShapeConstraintLayout rootView;

  @p0_2
  public final ShapeConstraintLayout rootLayout;

  @p0_2
  public final ShapeTextView goldNumText;

  @p0_2
  public final ShapeTextView goldPriceText;

  public ItemGoldPackageBinding(@p0_2 ShapeConstraintLayout rootView,
      @p0_2 ShapeConstraintLayout rootLayout, @p0_2 ShapeTextView goldNumText,
      @p0_2 ShapeTextView goldPriceText) {
    this.rootView = rootView;
    this.rootLayout = rootLayout;
    this.goldNumText = goldNumText;
    this.goldPriceText = goldPriceText;
  }

  @p0_2
  public ShapeConstraintLayout getRootLayout() {
    return rootView;
  }

  @Override
  @p0_2
  public View e() {
    return rootView;
  }

  @p0_2
  public static ItemGoldPackageBinding inflate(@p0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @p0_2
  public static ItemGoldPackageBinding inflate(@p0_2 LayoutInflater inflater,
      @r0_2 ViewGroup parent, boolean attachToParent) {
    // The layout is never attached during inflation. It is added afterwards so that bind receives
    // the inflated root. parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_gold_package, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @p0_2
  public static ItemGoldPackageBinding bind(@p0_2 View rootView) {
    int id;
    missingId: {
      // rootLayout is the root view itself and needs no lookup, so it is never reported as
      // missing. The cast throws if the root is not a ShapeConstraintLayout.
      ShapeConstraintLayout rootLayout = (ShapeConstraintLayout) rootView;

      // Only the two text views are checked. The first missing one is named in the exception.
      id = R.id.tvGoldNum;
      ShapeTextView goldNumText = (ShapeTextView) c_2.a(rootView, id);
      if (goldNumText == null) {
        break missingId;
      }

      id = R.id.tvGoldPrice;
      ShapeTextView goldPriceText = (ShapeTextView) c_2.a(rootView, id);
      if (goldPriceText == null) {
        break missingId;
      }

      return new ItemGoldPackageBinding((ShapeConstraintLayout) rootView, rootLayout, goldNumText,
          goldPriceText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

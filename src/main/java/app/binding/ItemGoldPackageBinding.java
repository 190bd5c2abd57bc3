/*
 * Binds the item_gold_package layout, whose root is a shaped ConstraintLayout holding two shaped
 * text views. Unlike the other bindings, this one also exposes the root as rootLayout. That field
 * comes from the root itself rather than from a child lookup, so rootView and rootLayout refer to
 * the same object.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.view.ShapeTextView;
import com.gardetor.voice.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class ItemGoldPackageBinding implements ViewBinding {

  @NonNull
  public final ShapeConstraintLayout rootView;

  @NonNull
  public final ShapeConstraintLayout rootLayout;

  @NonNull
  public final ShapeTextView goldNumText;

  @NonNull
  public final ShapeTextView goldPriceText;

  public ItemGoldPackageBinding(@NonNull ShapeConstraintLayout rootView,
      @NonNull ShapeConstraintLayout rootLayout, @NonNull ShapeTextView goldNumText,
      @NonNull ShapeTextView goldPriceText) {
    this.rootView = rootView;
    this.rootLayout = rootLayout;
    this.goldNumText = goldNumText;
    this.goldPriceText = goldPriceText;
  }

  @NonNull
  public ShapeConstraintLayout getRootLayout() {
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGoldPackageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGoldPackageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching happens only through addView below, so attachToParent true with a null parent
    // throws there.
    View root = inflater.inflate(R.layout.item_gold_package, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGoldPackageBinding bind(@NonNull View rootView) {
    // When a lookup fails, id still holds tvGoldNum or tvGoldPrice, whichever was missing, and
    // that name goes into the exception.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root of another type throws ClassCastException
      // before either text view is checked, and no ID is reported.
      ShapeConstraintLayout rootLayout = (ShapeConstraintLayout) rootView;

      id = R.id.tvGoldNum;
      ShapeTextView goldNumText = (ShapeTextView) ViewBindings.findChildViewById(rootView, id);
      if (goldNumText == null) {
        break missingId;
      }

      id = R.id.tvGoldPrice;
      ShapeTextView goldPriceText = (ShapeTextView) ViewBindings.findChildViewById(rootView, id);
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

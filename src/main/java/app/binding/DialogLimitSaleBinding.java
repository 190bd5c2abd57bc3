/*
 * Binds the dialog_limit_sale layout to fifteen typed child views under a ConstraintLayout root:
 * images, plain text views and shaped text views. inflate builds the view tree and passes its root
 * to bind, and bind can also wrap a tree that already exists. Either way every field is resolved
 * once, in declaration order, and a layout lacking any of them fails at once instead of yielding a
 * binding with gaps.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.hjq.shape.view.ShapeTextView;
import com.gardetor.voice.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class DialogLimitSaleBinding implements ViewBinding {

  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Comes from the child with ID imageView13.
   */
  @NonNull
  public final ImageView imageView;

  /**
   * Comes from ID ivClose.
   */
  @NonNull
  public final ImageView closeImage;

  @NonNull
  public final TextView textView31;

  @NonNull
  public final TextView textView34;

  @NonNull
  public final TextView textView52;

  @NonNull
  public final TextView textView53;

  /**
   * Declared as ImageView but looked up by the ID tvConfirm, so the cast in bind fails if that
   * layout element becomes a type that is not an ImageView.
   */
  @NonNull
  public final ImageView confirmImage;

  /**
   * These six shaped text views come from tvHour1, tvHour2, tvMin1, tvMin2, tvSecond1 and
   * tvSecond2; each One field takes the 1 ID and each Two field the 2 ID.
   */
  @NonNull
  public final ShapeTextView hourOneText;

  @NonNull
  public final ShapeTextView hourTwoText;

  /**
   * Comes from ID tv_limit_price.
   */
  @NonNull
  public final TextView limitPriceText;

  @NonNull
  public final ShapeTextView minuteOneText;

  @NonNull
  public final ShapeTextView minuteTwoText;

  @NonNull
  public final TextView nextText;

  @NonNull
  public final ShapeTextView secondOneText;

  @NonNull
  public final ShapeTextView secondTwoText;

  /**
   * Stores the views as given without checking them; bind is the path that guarantees none of them
   * is null.
   */
  public DialogLimitSaleBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageView, @NonNull ImageView closeImage, @NonNull TextView textView31,
      @NonNull TextView textView34, @NonNull TextView textView52, @NonNull TextView textView53,
      @NonNull ImageView confirmImage, @NonNull ShapeTextView hourOneText,
      @NonNull ShapeTextView hourTwoText, @NonNull TextView limitPriceText,
      @NonNull ShapeTextView minuteOneText, @NonNull ShapeTextView minuteTwoText,
      @NonNull TextView nextText, @NonNull ShapeTextView secondOneText,
      @NonNull ShapeTextView secondTwoText) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.closeImage = closeImage;
    this.textView31 = textView31;
    this.textView34 = textView34;
    this.textView52 = textView52;
    this.textView53 = textView53;
    this.confirmImage = confirmImage;
    this.hourOneText = hourOneText;
    this.hourTwoText = hourTwoText;
    this.limitPriceText = limitPriceText;
    this.minuteOneText = minuteOneText;
    this.minuteTwoText = minuteTwoText;
    this.nextText = nextText;
    this.secondOneText = secondOneText;
    this.secondTwoText = secondTwoText;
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

  /**
   * Inflates with no parent, so the root gets no parent layout parameters and stays unattached for
   * the caller to place.
   */
  @NonNull
  public static DialogLimitSaleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLimitSaleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; only the explicit addView does, so passing attachToParent
    // true with a null parent throws at that call.
    View root = inflater.inflate(R.layout.dialog_limit_sale, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLimitSaleBinding bind(@NonNull View rootView) {
    // Tracks the ID being looked up. If tvHour1 is absent, the seven earlier lookups have
    // succeeded, id still equals R.id.tvHour1 at the break, and the exception message ends with
    // that ID's resource name.
    int id;
    missingId: {
      id = R.id.imageView13;
      ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView closeImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (closeImage == null) {
        break missingId;
      }

      id = R.id.textView31;
      TextView textView31 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView31 == null) {
        break missingId;
      }

      id = R.id.textView34;
      TextView textView34 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView34 == null) {
        break missingId;
      }

      id = R.id.textView52;
      TextView textView52 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView52 == null) {
        break missingId;
      }

      id = R.id.textView53;
      TextView textView53 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView53 == null) {
        break missingId;
      }

      id = R.id.tvConfirm;
      ImageView confirmImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (confirmImage == null) {
        break missingId;
      }

      id = R.id.tvHour1;
      ShapeTextView hourOneText = (ShapeTextView) ViewBindings.findChildViewById(rootView, id);
      if (hourOneText == null) {
        break missingId;
      }

      id = R.id.tvHour2;
      ShapeTextView hourTwoText = (ShapeTextView) ViewBindings.findChildViewById(rootView, id);
      if (hourTwoText == null) {
        break missingId;
      }

      id = R.id.tv_limit_price;
      TextView limitPriceText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (limitPriceText == null) {
        break missingId;
      }

      id = R.id.tvMin1;
      ShapeTextView minuteOneText = (ShapeTextView) ViewBindings.findChildViewById(rootView, id);
      if (minuteOneText == null) {
        break missingId;
      }

      id = R.id.tvMin2;
      ShapeTextView minuteTwoText = (ShapeTextView) ViewBindings.findChildViewById(rootView, id);
      if (minuteTwoText == null) {
        break missingId;
      }

      id = R.id.tvNext;
      TextView nextText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (nextText == null) {
        break missingId;
      }

      id = R.id.tvSecond1;
      ShapeTextView secondOneText = (ShapeTextView) ViewBindings.findChildViewById(rootView, id);
      if (secondOneText == null) {
        break missingId;
      }

      id = R.id.tvSecond2;
      ShapeTextView secondTwoText = (ShapeTextView) ViewBindings.findChildViewById(rootView, id);
      if (secondTwoText == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeed; the root cast throws ClassCastException if
      // the layout's root is not a ConstraintLayout.
      return new DialogLimitSaleBinding((ConstraintLayout) rootView, imageView, closeImage,
          textView31, textView34, textView52, textView53, confirmImage, hourOneText, hourTwoText,
          limitPriceText, minuteOneText, minuteTwoText, nextText, secondOneText, secondTwoText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.hjq.shape.view.ShapeTextView;
import com.gardetor.voice.R;

import p4.b_2;
import p4.c_2;

import x.p0_2;
import x.r0_2;

/**
 * Binding for R.layout.dialog_limit_sale. All fifteen child views are required.
 */
public final class DialogLimitSaleBinding implements b_2 {

  @p0_2
  public final ConstraintLayout rootView;

  @p0_2
  public final ImageView imageView;

  @p0_2
  public final ImageView closeImage;

  @p0_2
  public final TextView textView31;

  @p0_2
  public final TextView textView34;

  @p0_2
  public final TextView textView52;

  @p0_2
  public final TextView textView53;

  @p0_2
  public final ImageView confirmImage;

  @p0_2
  public final ShapeTextView hourOneText;

  @p0_2
  public final ShapeTextView hourTwoText;

  @p0_2
  public final TextView limitPriceText;

  @p0_2
  public final ShapeTextView minuteOneText;

  @p0_2
  public final ShapeTextView minuteTwoText;

  @p0_2
  public final TextView nextText;

  @p0_2
  public final ShapeTextView secondOneText;

  @p0_2
  public final ShapeTextView secondTwoText;

  public DialogLimitSaleBinding(@p0_2 ConstraintLayout rootView,
      @p0_2 ImageView imageView, @p0_2 ImageView closeImage, @p0_2 TextView textView31,
      @p0_2 TextView textView34, @p0_2 TextView textView52, @p0_2 TextView textView53,
      @p0_2 ImageView confirmImage, @p0_2 ShapeTextView hourOneText,
      @p0_2 ShapeTextView hourTwoText, @p0_2 TextView limitPriceText,
      @p0_2 ShapeTextView minuteOneText, @p0_2 ShapeTextView minuteTwoText,
      @p0_2 TextView nextText, @p0_2 ShapeTextView secondOneText,
      @p0_2 ShapeTextView secondTwoText) {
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

  @p0_2
  public ConstraintLayout getRootLayout() {
    return rootView;
  }

  @Override
  @p0_2
  public View e() {
    return rootView;
  }

  @p0_2
  public static DialogLimitSaleBinding inflate(@p0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @p0_2
  public static DialogLimitSaleBinding inflate(@p0_2 LayoutInflater inflater,
      @r0_2 ViewGroup parent, boolean attachToParent) {
    // The layout is never attached during inflation. It is added afterwards so that bind receives
    // the inflated root and not the parent. parent must be non-null whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.dialog_limit_sale, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @p0_2
  public static DialogLimitSaleBinding bind(@p0_2 View rootView) {
    // Ids are checked in the order written. When several views are missing, only the first missing
    // id is reported in the NullPointerException.
    int id;
    missingId: {
      // R.id.imageView13 is stored in imageView, and R.id.ivClose in closeImage.
      id = R.id.imageView13;
      ImageView imageView = (ImageView) c_2.a(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView closeImage = (ImageView) c_2.a(rootView, id);
      if (closeImage == null) {
        break missingId;
      }

      id = R.id.textView31;
      TextView textView31 = (TextView) c_2.a(rootView, id);
      if (textView31 == null) {
        break missingId;
      }

      id = R.id.textView34;
      TextView textView34 = (TextView) c_2.a(rootView, id);
      if (textView34 == null) {
        break missingId;
      }

      id = R.id.textView52;
      TextView textView52 = (TextView) c_2.a(rootView, id);
      if (textView52 == null) {
        break missingId;
      }

      id = R.id.textView53;
      TextView textView53 = (TextView) c_2.a(rootView, id);
      if (textView53 == null) {
        break missingId;
      }

      // R.id.tvConfirm is cast to ImageView. The layout must use an ImageView subclass for this
      // id.
      id = R.id.tvConfirm;
      ImageView confirmImage = (ImageView) c_2.a(rootView, id);
      if (confirmImage == null) {
        break missingId;
      }

      // The hour, minute and second views come in pairs, each one bound to its own id: tvHour1 and
      // tvHour2, tvMin1 and tvMin2, tvSecond1 and tvSecond2.
      id = R.id.tvHour1;
      ShapeTextView hourOneText = (ShapeTextView) c_2.a(rootView, id);
      if (hourOneText == null) {
        break missingId;
      }

      id = R.id.tvHour2;
      ShapeTextView hourTwoText = (ShapeTextView) c_2.a(rootView, id);
      if (hourTwoText == null) {
        break missingId;
      }

      id = R.id.tv_limit_price;
      TextView limitPriceText = (TextView) c_2.a(rootView, id);
      if (limitPriceText == null) {
        break missingId;
      }

      id = R.id.tvMin1;
      ShapeTextView minuteOneText = (ShapeTextView) c_2.a(rootView, id);
      if (minuteOneText == null) {
        break missingId;
      }

      id = R.id.tvMin2;
      ShapeTextView minuteTwoText = (ShapeTextView) c_2.a(rootView, id);
      if (minuteTwoText == null) {
        break missingId;
      }

      id = R.id.tvNext;
      TextView nextText = (TextView) c_2.a(rootView, id);
      if (nextText == null) {
        break missingId;
      }

      id = R.id.tvSecond1;
      ShapeTextView secondOneText = (ShapeTextView) c_2.a(rootView, id);
      if (secondOneText == null) {
        break missingId;
      }

      id = R.id.tvSecond2;
      ShapeTextView secondTwoText = (ShapeTextView) c_2.a(rootView, id);
      if (secondTwoText == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws.
      return new DialogLimitSaleBinding((ConstraintLayout) rootView, imageView, closeImage,
          textView31, textView34, textView52, textView53, confirmImage, hourOneText, hourTwoText,
          limitPriceText, minuteOneText, minuteTwoText, nextText, secondOneText, secondTwoText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the thirteen views of the dialog_promotion_sale layout, a ConstraintLayout root and twelve
 * required children, to final fields. Both inflate entry points end in bind, which walks the
 * children in a fixed order and records each id as it goes. Only when all twelve are found does it
 * call the constructor. The first absent id stops the walk and is reported in a
 * NullPointerException.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.layout.ShapeRadioGroup;
import com.hjq.shape.layout.ShapeRecyclerView;
import com.hjq.shape.view.ShapeRadioButton;
import com.hjq.shape.view.ShapeTextView;
import com.gardetor.voice.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class PromotionSaleDialogBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * imageOne comes from imageView12 and imageTwo from imageView9, so the numbers in the ids do not
   * follow the order of the fields.
   */
  @NonNull
  public final ImageView imageOne;

  @NonNull
  public final ImageView imageTwo;

  @NonNull
  public final ImageView closeImage;

  /**
   * payGroup is the ShapeRadioGroup. The two ShapeRadioButton fields are bound separately, and
   * bind does not check that they are its children.
   */
  @NonNull
  public final ShapeRadioGroup payGroup;

  @NonNull
  public final ShapeConstraintLayout paymentLayout;

  @NonNull
  public final ShapeRecyclerView equityList;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView footerText;

  @NonNull
  public final ShapeRadioButton alipayButton;

  @NonNull
  public final ShapeTextView confirmButton;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final ShapeRadioButton wechatPayButton;

  /**
   * Parameter order matches bind's lookup order after the root. Several parameters share a type,
   * so a swap would still compile, and direct callers must keep this order.
   */
  public PromotionSaleDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageOne, @NonNull ImageView imageTwo, @NonNull ImageView closeImage,
      @NonNull ShapeRadioGroup payGroup, @NonNull ShapeConstraintLayout paymentLayout,
      @NonNull ShapeRecyclerView equityList, @NonNull TextView titleText,
      @NonNull TextView footerText, @NonNull ShapeRadioButton alipayButton,
      @NonNull ShapeTextView confirmButton, @NonNull TextView contentText,
      @NonNull ShapeRadioButton wechatPayButton) {
    this.rootView = rootView;
    this.imageOne = imageOne;
    this.imageTwo = imageTwo;
    this.closeImage = closeImage;
    this.payGroup = payGroup;
    this.paymentLayout = paymentLayout;
    this.equityList = equityList;
    this.titleText = titleText;
    this.footerText = footerText;
    this.alipayButton = alipayButton;
    this.confirmButton = confirmButton;
    this.contentText = contentText;
    this.wechatPayButton = wechatPayButton;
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
  public static PromotionSaleDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateWithParent(inflater, null, false);
  }

  @NonNull
  public static PromotionSaleDialogBinding inflateWithParent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater give the root layout params for
    // the parent's type. The add below then needs a non-null parent whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.dialog_promotion_sale, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PromotionSaleDialogBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before every lookup, so a break leaves it at the first missing view. If
    // imageView12 and tvConfirm are both absent, the walk stops at the first check and only
    // imageView12 is reported.
    missingId: {
      id = R.id.imageView12;
      ImageView imageOne = ViewBindings.findChildViewById(rootView, id);
      if (imageOne == null) {
        break missingId;
      }

      id = R.id.imageView9;
      ImageView imageTwo = ViewBindings.findChildViewById(rootView, id);
      if (imageTwo == null) {
        break missingId;
      }

      id = R.id.ivPromotionClose;
      ImageView closeImage = ViewBindings.findChildViewById(rootView, id);
      if (closeImage == null) {
        break missingId;
      }

      id = R.id.rg_pay;
      ShapeRadioGroup payGroup = ViewBindings.findChildViewById(rootView, id);
      if (payGroup == null) {
        break missingId;
      }

      id = R.id.shapeConstraintLayout6;
      ShapeConstraintLayout paymentLayout = ViewBindings.findChildViewById(rootView, id);
      if (paymentLayout == null) {
        break missingId;
      }

      id = R.id.srv_equity;
      ShapeRecyclerView equityList = ViewBindings.findChildViewById(rootView, id);
      if (equityList == null) {
        break missingId;
      }

      id = R.id.textView28;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.textView47;
      TextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      id = R.id.tv_alipay;
      ShapeRadioButton alipayButton = ViewBindings.findChildViewById(rootView, id);
      if (alipayButton == null) {
        break missingId;
      }

      id = R.id.tvConfirm;
      ShapeTextView confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      // tv_content is bound as a TextView here. A view of another type under that id throws
      // ClassCastException at this assignment instead of a NullPointerException.
      id = R.id.tv_content;
      TextView contentText = ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.tv_wepay;
      ShapeRadioButton wechatPayButton = ViewBindings.findChildViewById(rootView, id);
      if (wechatPayButton == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the root of dialog_promotion_sale is not a
      // ConstraintLayout.
      return new PromotionSaleDialogBinding((ConstraintLayout) rootView, imageOne, imageTwo,
          closeImage, payGroup, paymentLayout, equityList, titleText, footerText, alipayButton,
          confirmButton, contentText, wechatPayButton);
    }
    // getResourceName returns a name in package:type/entry form, so the message ends in id/
    // followed by the missing view's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

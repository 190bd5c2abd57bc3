/*
 * Wraps the recharge screen's layout in typed references to its 28 child views and its
 * ConstraintLayout root. Callers get an instance through one of the two inflate methods, which
 * inflate the layout and pass its root to bind, or by calling bind directly on an already inflated
 * view. bind looks up every required child by resource id in a fixed order and either builds the
 * binding from all of them or throws on the first one it cannot find. After construction the
 * fields are final and never reassigned, so the binding is a fixed snapshot of one view tree.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.bar.TitleBar;
import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.layout.ShapeRadioGroup;
import com.hjq.shape.view.ShapeRadioButton;
import com.hjq.shape.view.ShapeTextView;
import com.gardetor.voice.R;
import com.gardetor.voice.view.SpecialTextView;

/**
 * Every field is final and, when built through bind, refers to a view that was present under
 * rootView at bind time.
 */
public final class ActivityRechargeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnVipSubmit;

  @NonNull
  public final ImageView imageView25;

  @NonNull
  public final ImageView imageView27;

  @NonNull
  public final ImageView imageView29;

  @NonNull
  public final ImageView imageView33;

  @NonNull
  public final ImageView imageView36;

  /**
   * Bound from the id iv_combo_agreement_tip, in underscore form, while the neighbouring
   * ivGoldAgreementTip uses a camel-case id of the same spelling.
   */
  @NonNull
  public final ImageView ivComboAgreementTip;

  @NonNull
  public final ImageView ivGoldAgreementTip;

  /**
   * Bound from the id rcvGoldPackage, not goldPackageList, so a search of the layout for the field
   * name will not find it.
   */
  @NonNull
  public final RecyclerView goldPackageList;

  /**
   * Bound from the id rg_pay.
   */
  @NonNull
  public final ShapeRadioGroup payRadioGroup;

  @NonNull
  public final ShapeConstraintLayout shapeConstraintLayout3;

  /**
   * Bound from the id sllBottomView.
   */
  @NonNull
  public final ShapeLinearLayout bottomView;

  @NonNull
  public final TextView textView30;

  @NonNull
  public final TextView textView6;

  @NonNull
  public final TextView textView63;

  @NonNull
  public final TextView textView64;

  @NonNull
  public final TextView textView65;

  @NonNull
  public final TitleBar titleBar;

  /**
   * Bound from the id tv_alipay; tvWepay below is likewise bound from tv_wepay.
   */
  @NonNull
  public final ShapeRadioButton tvAlipay;

  @NonNull
  public final ShapeTextView tvBuyCombo;

  @NonNull
  public final SpecialTextView tvComboAgreement;

  @NonNull
  public final TextView tvComboDesc;

  @NonNull
  public final ShapeTextView tvComboGold;

  @NonNull
  public final ShapeTextView tvComboMainTitle;

  @NonNull
  public final TextView tvGoldNum;

  @NonNull
  public final TextView tvRechargeTopTip;

  @NonNull
  public final SpecialTextView tvVipAgreement;

  @NonNull
  public final ShapeRadioButton tvWepay;

  /**
   * Stores each argument as given without any null or type checks, so the non-null guarantee on
   * the fields depends on the caller; bind is the path that enforces it.
   */
  public ActivityRechargeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnVipSubmit, @NonNull ImageView imageView25,
      @NonNull ImageView imageView27, @NonNull ImageView imageView29,
      @NonNull ImageView imageView33, @NonNull ImageView imageView36,
      @NonNull ImageView ivComboAgreementTip, @NonNull ImageView ivGoldAgreementTip,
      @NonNull RecyclerView goldPackageList, @NonNull ShapeRadioGroup payRadioGroup,
      @NonNull ShapeConstraintLayout shapeConstraintLayout3, @NonNull ShapeLinearLayout bottomView,
      @NonNull TextView textView30, @NonNull TextView textView6, @NonNull TextView textView63,
      @NonNull TextView textView64, @NonNull TextView textView65, @NonNull TitleBar titleBar,
      @NonNull ShapeRadioButton tvAlipay, @NonNull ShapeTextView tvBuyCombo,
      @NonNull SpecialTextView tvComboAgreement, @NonNull TextView tvComboDesc,
      @NonNull ShapeTextView tvComboGold, @NonNull ShapeTextView tvComboMainTitle,
      @NonNull TextView tvGoldNum, @NonNull TextView tvRechargeTopTip,
      @NonNull SpecialTextView tvVipAgreement, @NonNull ShapeRadioButton tvWepay) {
    this.rootView = rootView;
    this.btnVipSubmit = btnVipSubmit;
    this.imageView25 = imageView25;
    this.imageView27 = imageView27;
    this.imageView29 = imageView29;
    this.imageView33 = imageView33;
    this.imageView36 = imageView36;
    this.ivComboAgreementTip = ivComboAgreementTip;
    this.ivGoldAgreementTip = ivGoldAgreementTip;
    this.goldPackageList = goldPackageList;
    this.payRadioGroup = payRadioGroup;
    this.shapeConstraintLayout3 = shapeConstraintLayout3;
    this.bottomView = bottomView;
    this.textView30 = textView30;
    this.textView6 = textView6;
    this.textView63 = textView63;
    this.textView64 = textView64;
    this.textView65 = textView65;
    this.titleBar = titleBar;
    this.tvAlipay = tvAlipay;
    this.tvBuyCombo = tvBuyCombo;
    this.tvComboAgreement = tvComboAgreement;
    this.tvComboDesc = tvComboDesc;
    this.tvComboGold = tvComboGold;
    this.tvComboMainTitle = tvComboMainTitle;
    this.tvGoldNum = tvGoldNum;
    this.tvRechargeTopTip = tvRechargeTopTip;
    this.tvVipAgreement = tvVipAgreement;
    this.tvWepay = tvWepay;
  }

  /**
   * Returns the layout's top view already typed as ConstraintLayout, so callers need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and leaves the result unattached, so the caller must place getRoot()
   * into the window or a container.
   */
  @NonNull
  public static ActivityRechargeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false here and attaches by hand below, because with true the inflater returns
    // the parent rather than the layout's own root, and bind needs that root.
    View root = inflater.inflate(R.layout.activity_recharge, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, since addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Builds a binding from a view that already holds this layout, such as one inflated elsewhere.
   */
  @NonNull
  public static ActivityRechargeBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // The labelled block gives one exit for all failures: each failed lookup breaks out with id
    // still holding the id it searched for, while full success returns from inside the block, so
    // the code after it runs only on failure.
    missingId: {
      id = R.id.btnVipSubmit;
      // Lookups run in field order; if both rg_pay and tv_wepay were absent, the break at rg_pay
      // happens first and only that id reaches the error message.
      ImageView btnVipSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnVipSubmit == null) {
        break missingId;
      }

      id = R.id.imageView25;
      ImageView imageView25 = ViewBindings.findChildViewById(rootView, id);
      if (imageView25 == null) {
        break missingId;
      }

      id = R.id.imageView27;
      ImageView imageView27 = ViewBindings.findChildViewById(rootView, id);
      if (imageView27 == null) {
        break missingId;
      }

      id = R.id.imageView29;
      ImageView imageView29 = ViewBindings.findChildViewById(rootView, id);
      if (imageView29 == null) {
        break missingId;
      }

      id = R.id.imageView33;
      ImageView imageView33 = ViewBindings.findChildViewById(rootView, id);
      if (imageView33 == null) {
        break missingId;
      }

      id = R.id.imageView36;
      ImageView imageView36 = ViewBindings.findChildViewById(rootView, id);
      if (imageView36 == null) {
        break missingId;
      }

      id = R.id.iv_combo_agreement_tip;
      ImageView ivComboAgreementTip = ViewBindings.findChildViewById(rootView, id);
      if (ivComboAgreementTip == null) {
        break missingId;
      }

      id = R.id.ivGoldAgreementTip;
      ImageView ivGoldAgreementTip = ViewBindings.findChildViewById(rootView, id);
      if (ivGoldAgreementTip == null) {
        break missingId;
      }

      // The RecyclerView is found here only as a view; its adapter and layout manager are left for
      // the caller to set.
      id = R.id.rcvGoldPackage;
      RecyclerView goldPackageList = ViewBindings.findChildViewById(rootView, id);
      if (goldPackageList == null) {
        break missingId;
      }

      id = R.id.rg_pay;
      ShapeRadioGroup payRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (payRadioGroup == null) {
        break missingId;
      }

      id = R.id.shapeConstraintLayout3;
      ShapeConstraintLayout shapeConstraintLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (shapeConstraintLayout3 == null) {
        break missingId;
      }

      id = R.id.sllBottomView;
      ShapeLinearLayout bottomView = ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.textView30;
      TextView textView30 = ViewBindings.findChildViewById(rootView, id);
      if (textView30 == null) {
        break missingId;
      }

      id = R.id.textView6;
      TextView textView6 = ViewBindings.findChildViewById(rootView, id);
      if (textView6 == null) {
        break missingId;
      }

      id = R.id.textView63;
      TextView textView63 = ViewBindings.findChildViewById(rootView, id);
      if (textView63 == null) {
        break missingId;
      }

      id = R.id.textView64;
      TextView textView64 = ViewBindings.findChildViewById(rootView, id);
      if (textView64 == null) {
        break missingId;
      }

      id = R.id.textView65;
      TextView textView65 = ViewBindings.findChildViewById(rootView, id);
      if (textView65 == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_alipay;
      ShapeRadioButton tvAlipay = ViewBindings.findChildViewById(rootView, id);
      if (tvAlipay == null) {
        break missingId;
      }

      id = R.id.tvBuyCombo;
      ShapeTextView tvBuyCombo = ViewBindings.findChildViewById(rootView, id);
      if (tvBuyCombo == null) {
        break missingId;
      }

      id = R.id.tvComboAgreement;
      SpecialTextView tvComboAgreement = ViewBindings.findChildViewById(rootView, id);
      if (tvComboAgreement == null) {
        break missingId;
      }

      id = R.id.tvComboDesc;
      TextView tvComboDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvComboDesc == null) {
        break missingId;
      }

      id = R.id.tvComboGold;
      ShapeTextView tvComboGold = ViewBindings.findChildViewById(rootView, id);
      if (tvComboGold == null) {
        break missingId;
      }

      id = R.id.tvComboMainTitle;
      ShapeTextView tvComboMainTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvComboMainTitle == null) {
        break missingId;
      }

      id = R.id.tvGoldNum;
      TextView tvGoldNum = ViewBindings.findChildViewById(rootView, id);
      if (tvGoldNum == null) {
        break missingId;
      }

      id = R.id.tvRechargeTopTip;
      TextView tvRechargeTopTip = ViewBindings.findChildViewById(rootView, id);
      if (tvRechargeTopTip == null) {
        break missingId;
      }

      id = R.id.tvVipAgreement;
      SpecialTextView tvVipAgreement = ViewBindings.findChildViewById(rootView, id);
      if (tvVipAgreement == null) {
        break missingId;
      }

      id = R.id.tv_wepay;
      ShapeRadioButton tvWepay = ViewBindings.findChildViewById(rootView, id);
      if (tvWepay == null) {
        break missingId;
      }

      // Reached only after all 28 lookups succeed; the cast throws ClassCastException if the
      // layout's top view is not a ConstraintLayout.
      return new ActivityRechargeBinding((ConstraintLayout) rootView, btnVipSubmit, imageView25,
          imageView27, imageView29, imageView33, imageView36, ivComboAgreementTip,
          ivGoldAgreementTip, goldPackageList, payRadioGroup, shapeConstraintLayout3, bottomView,
          textView30, textView6, textView63, textView64, textView65, titleBar, tvAlipay, tvBuyCombo,
          tvComboAgreement, tvComboDesc, tvComboGold, tvComboMainTitle, tvGoldNum, tvRechargeTopTip,
          tvVipAgreement, tvWepay);
    }
    // Turns the numeric id left by the break into its resource name, so a missing rg_pay yields a
    // name ending in id/rg_pay instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws rather than returning null, so a layout that lacks a required view fails at bind time
    // instead of at a later field access.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

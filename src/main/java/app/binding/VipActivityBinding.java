/*
 * Binds the activity_vip screen: inflate creates the view tree from that layout and bind resolves
 * twenty-four required child views by id beneath a ConstraintLayout root. These include images, a
 * player view, a pay radio group with two radio buttons, recycler views, a title bar, text views
 * and a ViewFlipper. The lookups run one after another, and the first null ends binding with a
 * NullPointerException naming its id. Only when all succeed does the constructor store them in
 * final fields, which lets screen code use any of them without null checks.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.hjq.bar.TitleBar;
import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.layout.ShapeRadioGroup;
import com.hjq.shape.layout.ShapeRecyclerView;
import com.hjq.shape.view.ShapeImageView;
import com.hjq.shape.view.ShapeRadioButton;
import com.hjq.shape.view.ShapeView;
import com.gardetor.voice.R;
import com.gardetor.voice.view.CircleImageView;
import com.gardetor.voice.view.SpecialTextView;

import pl.droidsonroids.gif.GifImageView;

/**
 * Every field is assigned once in the constructor and never changes, so a binding stays tied to
 * the single view tree it was built from.
 */
public final class VipActivityBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnVipSubmit;

  @NonNull
  public final GifImageView gifImageView;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ShapeImageView imageView23;

  @NonNull
  public final ShapeImageView imageView24;

  @NonNull
  public final ImageView ivAgreementTip;

  @NonNull
  public final CircleImageView ivVipAvatar;

  @NonNull
  public final ImageView ivVipCrown;

  /**
   * Filled from the view whose id is player_view; the field name and the id name differ, so search
   * for player_view when changing the layout.
   */
  @NonNull
  public final StyledPlayerView vipVideoView;

  /**
   * Its two ShapeRadioButton children, tvAlipay and tvWepay, are also bound as separate fields
   * below.
   */
  @NonNull
  public final ShapeRadioGroup rgPay;

  @NonNull
  public final RecyclerView rvVipPackage;

  @NonNull
  public final ShapeConstraintLayout sclTopView;

  @NonNull
  public final ShapeView shapeView;

  @NonNull
  public final ShapeLinearLayout sllBottomView;

  @NonNull
  public final ShapeRecyclerView srvBuyTip;

  @NonNull
  public final ShapeRecyclerView srvRight;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final ShapeRadioButton tvAlipay;

  @NonNull
  public final TextView tvNickName;

  @NonNull
  public final TextView tvUserAgreement;

  @NonNull
  public final SpecialTextView tvVipAgreement;

  @NonNull
  public final TextView tvVipExpireTime;

  @NonNull
  public final ShapeRadioButton tvWepay;

  @NonNull
  public final ViewFlipper viewFlipper;

  /**
   * Stores the given views without checking them; code calling this directly rather than through
   * bind must supply non-null views from this layout, in this parameter order.
   */
  public VipActivityBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btnVipSubmit,
      @NonNull GifImageView gifImageView, @NonNull ImageView imageView2,
      @NonNull ShapeImageView imageView23, @NonNull ShapeImageView imageView24,
      @NonNull ImageView ivAgreementTip, @NonNull CircleImageView ivVipAvatar,
      @NonNull ImageView ivVipCrown, @NonNull StyledPlayerView vipVideoView,
      @NonNull ShapeRadioGroup rgPay, @NonNull RecyclerView rvVipPackage,
      @NonNull ShapeConstraintLayout sclTopView, @NonNull ShapeView shapeView,
      @NonNull ShapeLinearLayout sllBottomView, @NonNull ShapeRecyclerView srvBuyTip,
      @NonNull ShapeRecyclerView srvRight, @NonNull TitleBar titleBar,
      @NonNull ShapeRadioButton tvAlipay, @NonNull TextView tvNickName,
      @NonNull TextView tvUserAgreement, @NonNull SpecialTextView tvVipAgreement,
      @NonNull TextView tvVipExpireTime, @NonNull ShapeRadioButton tvWepay,
      @NonNull ViewFlipper viewFlipper) {
    this.rootView = rootView;
    this.btnVipSubmit = btnVipSubmit;
    this.gifImageView = gifImageView;
    this.imageView2 = imageView2;
    this.imageView23 = imageView23;
    this.imageView24 = imageView24;
    this.ivAgreementTip = ivAgreementTip;
    this.ivVipAvatar = ivVipAvatar;
    this.ivVipCrown = ivVipCrown;
    this.vipVideoView = vipVideoView;
    this.rgPay = rgPay;
    this.rvVipPackage = rvVipPackage;
    this.sclTopView = sclTopView;
    this.shapeView = shapeView;
    this.sllBottomView = sllBottomView;
    this.srvBuyTip = srvBuyTip;
    this.srvRight = srvRight;
    this.titleBar = titleBar;
    this.tvAlipay = tvAlipay;
    this.tvNickName = tvNickName;
    this.tvUserAgreement = tvUserAgreement;
    this.tvVipAgreement = tvVipAgreement;
    this.tvVipExpireTime = tvVipExpireTime;
    this.tvWepay = tvWepay;
    this.viewFlipper = viewFlipper;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VipActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the root gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VipActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses parent only to build the root's layout params; attaching is done below, so
    // attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_vip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so if a child is missing, the exception is thrown with the root
    // already added to parent.
    return bind(root);
  }

  @NonNull
  public static VipActivityBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // Each lookup searches the views beneath rootView, including those nested in containers such
    // as sclTopView. Order sets which missing id is reported: btnVipSubmit is checked first and
    // view_flipper last.
    missingId: {
      id = R.id.btnVipSubmit;
      ImageView btnVipSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnVipSubmit == null) {
        break missingId;
      }

      id = R.id.gifImageView;
      GifImageView gifImageView = ViewBindings.findChildViewById(rootView, id);
      if (gifImageView == null) {
        break missingId;
      }

      id = R.id.imageView2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.imageView23;
      // findChildViewById is generic, so the cast to ShapeImageView happens at this assignment; a
      // view with this id of another class throws ClassCastException rather than the missing-view
      // error.
      ShapeImageView imageView23 = ViewBindings.findChildViewById(rootView, id);
      if (imageView23 == null) {
        break missingId;
      }

      id = R.id.imageView24;
      ShapeImageView imageView24 = ViewBindings.findChildViewById(rootView, id);
      if (imageView24 == null) {
        break missingId;
      }

      id = R.id.ivAgreementTip;
      ImageView ivAgreementTip = ViewBindings.findChildViewById(rootView, id);
      if (ivAgreementTip == null) {
        break missingId;
      }

      id = R.id.ivVipAvatar;
      CircleImageView ivVipAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivVipAvatar == null) {
        break missingId;
      }

      id = R.id.iv_vip_crown;
      ImageView ivVipCrown = ViewBindings.findChildViewById(rootView, id);
      if (ivVipCrown == null) {
        break missingId;
      }

      // The local name follows the id while the field is named vipVideoView; the constructor call
      // below maps this view to that field by position.
      id = R.id.player_view;
      StyledPlayerView playerView = ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      id = R.id.rg_pay;
      ShapeRadioGroup rgPay = ViewBindings.findChildViewById(rootView, id);
      if (rgPay == null) {
        break missingId;
      }

      id = R.id.rv_vip_package;
      RecyclerView rvVipPackage = ViewBindings.findChildViewById(rootView, id);
      if (rvVipPackage == null) {
        break missingId;
      }

      id = R.id.sclTopView;
      ShapeConstraintLayout sclTopView = ViewBindings.findChildViewById(rootView, id);
      if (sclTopView == null) {
        break missingId;
      }

      id = R.id.shapeView;
      ShapeView shapeView = ViewBindings.findChildViewById(rootView, id);
      if (shapeView == null) {
        break missingId;
      }

      id = R.id.sllBottomView;
      ShapeLinearLayout sllBottomView = ViewBindings.findChildViewById(rootView, id);
      if (sllBottomView == null) {
        break missingId;
      }

      id = R.id.srvBuyTip;
      ShapeRecyclerView srvBuyTip = ViewBindings.findChildViewById(rootView, id);
      if (srvBuyTip == null) {
        break missingId;
      }

      id = R.id.srvRight;
      ShapeRecyclerView srvRight = ViewBindings.findChildViewById(rootView, id);
      if (srvRight == null) {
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

      id = R.id.tvNickName;
      TextView tvNickName = ViewBindings.findChildViewById(rootView, id);
      if (tvNickName == null) {
        break missingId;
      }

      id = R.id.tvUserAgreement;
      TextView tvUserAgreement = ViewBindings.findChildViewById(rootView, id);
      if (tvUserAgreement == null) {
        break missingId;
      }

      id = R.id.tvVipAgreement;
      SpecialTextView tvVipAgreement = ViewBindings.findChildViewById(rootView, id);
      if (tvVipAgreement == null) {
        break missingId;
      }

      id = R.id.tv_vip_expire_time;
      TextView tvVipExpireTime = ViewBindings.findChildViewById(rootView, id);
      if (tvVipExpireTime == null) {
        break missingId;
      }

      id = R.id.tv_wepay;
      ShapeRadioButton tvWepay = ViewBindings.findChildViewById(rootView, id);
      if (tvWepay == null) {
        break missingId;
      }

      id = R.id.view_flipper;
      ViewFlipper viewFlipper = ViewBindings.findChildViewById(rootView, id);
      if (viewFlipper == null) {
        break missingId;
      }

      // Reached only after all twenty-four lookups succeed; arguments follow the constructor's
      // order, with playerView filling vipVideoView. The root cast throws ClassCastException if
      // the layout root is not a ConstraintLayout.
      return new VipActivityBinding((ConstraintLayout) rootView, btnVipSubmit, gifImageView,
          imageView2, imageView23, imageView24, ivAgreementTip, ivVipAvatar, ivVipCrown, playerView,
          rgPay, rvVipPackage, sclTopView, shapeView, sllBottomView, srvBuyTip, srvRight, titleBar,
          tvAlipay, tvNickName, tvUserAgreement, tvVipAgreement, tvVipExpireTime, tvWepay,
          viewFlipper);
    }
    // The block is exited only through a break, so id names the view that was null;
    // getResourceName gives its package:type/entry form, for example ending in id/view_flipper.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

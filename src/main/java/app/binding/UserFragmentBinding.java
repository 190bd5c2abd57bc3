/*
 * Binds the user_fragment layout: report and setting icons, an avatar, crown and invite-tip icons,
 * a VIP background and text, nickname and user id texts, a toolbar and a recycler list. bind looks
 * up fourteen child ids in a fixed order, stops at the first missing one and throws with its
 * resource name. Otherwise it passes all fourteen to the constructor. Several fields are renamed
 * from their ids, so the constructor call at the end of bind is the only place that ties an id to
 * a field.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.layout.ShapeRecyclerView;
import com.hjq.shape.view.ShapeView;
import com.gardetor.voice.R;
import com.gardetor.voice.view.CircleImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class UserFragmentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView reportIcon;

  @NonNull
  public final ImageView settingIcon;

  /**
   * Bound from id ivUserAvatar.
   */
  @NonNull
  public final CircleImageView avatar;

  @NonNull
  public final ImageView crownIcon;

  @NonNull
  public final ImageView inviteTipIcon;

  @NonNull
  public final ImageView vipBackground;

  /**
   * Bound from id rcv_user_func. A plain RecyclerView under that id fails the cast in bind.
   */
  @NonNull
  public final ShapeRecyclerView funcList;

  @NonNull
  public final ShapeConstraintLayout shapeConstraintLayout;

  @NonNull
  public final ShapeView shapeView;

  @NonNull
  public final TextView textView9;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView nickNameText;

  @NonNull
  public final TextView userIdText;

  /**
   * Bound from id tvUserToVip.
   */
  @NonNull
  public final TextView vipText;

  /**
   * Fields are assigned exactly as passed. The five ImageView parameters and the four TextView
   * parameters share types, so the order here and in bind must agree; a swap compiles and binds
   * the wrong view.
   */
  public UserFragmentBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView reportIcon,
      @NonNull ImageView settingIcon, @NonNull CircleImageView avatar,
      @NonNull ImageView crownIcon, @NonNull ImageView inviteTipIcon,
      @NonNull ImageView vipBackground, @NonNull ShapeRecyclerView funcList,
      @NonNull ShapeConstraintLayout shapeConstraintLayout, @NonNull ShapeView shapeView,
      @NonNull TextView textView9, @NonNull Toolbar toolbar, @NonNull TextView nickNameText,
      @NonNull TextView userIdText, @NonNull TextView vipText) {
    this.rootView = rootView;
    this.reportIcon = reportIcon;
    this.settingIcon = settingIcon;
    this.avatar = avatar;
    this.crownIcon = crownIcon;
    this.inviteTipIcon = inviteTipIcon;
    this.vipBackground = vipBackground;
    this.funcList = funcList;
    this.shapeConstraintLayout = shapeConstraintLayout;
    this.shapeView = shapeView;
    this.textView9 = textView9;
    this.toolbar = toolbar;
    this.nickNameText = nickNameText;
    this.userIdText = userIdText;
    this.vipText = vipText;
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
  public static UserFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so bind sees the layout root. Passing true for attachToParent
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.user_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout; the cast comes only after all fourteen lookups.
   */
  @NonNull
  public static UserFragmentBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    missingId: {
      id = R.id.ivReport;
      ImageView ivReport = ViewBindings.findChildViewById(rootView, id);
      if (ivReport == null) {
        break missingId;
      }

      id = R.id.ivSetting;
      ImageView ivSetting = ViewBindings.findChildViewById(rootView, id);
      if (ivSetting == null) {
        break missingId;
      }

      id = R.id.ivUserAvatar;
      CircleImageView ivUserAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivUserAvatar == null) {
        break missingId;
      }

      // Ids in this layout mix camel case and underscores, and each constant must match the
      // layout's id exactly, as iv_user_crown does here.
      id = R.id.iv_user_crown;
      ImageView ivUserCrown = ViewBindings.findChildViewById(rootView, id);
      if (ivUserCrown == null) {
        break missingId;
      }

      id = R.id.iv_user_invite_tip;
      ImageView ivUserInviteTip = ViewBindings.findChildViewById(rootView, id);
      if (ivUserInviteTip == null) {
        break missingId;
      }

      id = R.id.ivUserVipBg;
      ImageView ivUserVipBg = ViewBindings.findChildViewById(rootView, id);
      if (ivUserVipBg == null) {
        break missingId;
      }

      id = R.id.rcv_user_func;
      ShapeRecyclerView rcvUserFunc = ViewBindings.findChildViewById(rootView, id);
      if (rcvUserFunc == null) {
        break missingId;
      }

      id = R.id.shapeConstraintLayout;
      ShapeConstraintLayout shapeConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (shapeConstraintLayout == null) {
        break missingId;
      }

      id = R.id.shapeView;
      ShapeView shapeView = ViewBindings.findChildViewById(rootView, id);
      if (shapeView == null) {
        break missingId;
      }

      id = R.id.textView9;
      TextView textView9 = ViewBindings.findChildViewById(rootView, id);
      if (textView9 == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // This is the androidx appcompat Toolbar, so a platform android.widget.Toolbar under this id
      // fails the cast at this assignment.
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvNickName;
      TextView tvNickName = ViewBindings.findChildViewById(rootView, id);
      if (tvNickName == null) {
        break missingId;
      }

      id = R.id.tvUserId;
      TextView tvUserId = ViewBindings.findChildViewById(rootView, id);
      if (tvUserId == null) {
        break missingId;
      }

      id = R.id.tvUserToVip;
      TextView tvUserToVip = ViewBindings.findChildViewById(rootView, id);
      if (tvUserToVip == null) {
        break missingId;
      }

      // The argument order is the id-to-field map, for example ivUserVipBg to vipBackground and
      // rcvUserFunc to funcList.
      return new UserFragmentBinding((ConstraintLayout) rootView, ivReport, ivSetting, ivUserAvatar,
          ivUserCrown, ivUserInviteTip, ivUserVipBg, rcvUserFunc, shapeConstraintLayout, shapeView,
          textView9, toolbar, tvNickName, tvUserId, tvUserToVip);
    }
    // id holds the last value assigned, which is the id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the views of R.layout.activity_login to typed final fields, so callers reach each view
 * without repeated lookups. Both inflate overloads build the view tree and hand it to bind, which
 * looks up 25 ids below the root in a fixed order. bind creates the binding only when every lookup
 * succeeds. The root view fills both rootLayout and clContent, and getRoot and getRootLayout
 * return it. bind needs the root to be a ConstraintLayout, and a layout without one of the ids
 * makes it throw NullPointerException naming the first id not found.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.hjq.bar.TitleBar;
import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.view.ShapeEditText;
import com.hjq.shape.view.ShapeTextView;
import com.hjq.shape.view.ShapeView;
import com.gardetor.voice.R;
import com.gardetor.widget.view.CountdownView;

import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

/**
 * Every field is final and set once by the constructor, so binding a freshly inflated layout means
 * creating a new instance.
 */
public final class LoginBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * When built by bind this is the root view, not a child found by id; bind has no clContent
   * lookup.
   */
  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final EditText etCode;

  @NonNull
  public final ShapeEditText etPhone;

  /**
   * A ConstraintLayout Group: changing its visibility changes the visibility of each view it
   * references in the layout.
   */
  @NonNull
  public final Group groupPhoneLogin;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ImageView ivAgreementTip;

  @NonNull
  public final ShapeConstraintLayout sclBottomView;

  @NonNull
  public final ShapeTextView stvInviteCode;

  /**
   * Typed as ImageView; the element with id textView must be an ImageView or a subclass, or bind
   * throws ClassCastException.
   */
  @NonNull
  public final ImageView textView;

  /**
   * Typed as ShapeView, which bind's lookup casts to, so the layout element must be of that class.
   */
  @NonNull
  public final ShapeView textView19;

  @NonNull
  public final TextView textView24;

  @NonNull
  public final TextView textView26;

  @NonNull
  public final TitleBar titleBar;

  /**
   * A CheckBox, so the agreement state can be read with isChecked.
   */
  @NonNull
  public final CheckBox tvAgreement;

  @NonNull
  public final CountdownView tvGetCode;

  @NonNull
  public final ImageView tvLogin;

  /**
   * Also a CheckBox, checked independently of tvAgreement.
   */
  @NonNull
  public final CheckBox tvLoginLabel;

  @NonNull
  public final TextView tvOtherLogin;

  @NonNull
  public final ImageView tvPhoneLogin;

  @NonNull
  public final ImageView tvPreviousLoginOneclick;

  @NonNull
  public final ImageView tvPreviousLoginPhone;

  @NonNull
  public final ImageView tvPreviousLoginQq;

  @NonNull
  public final ImageView tvPreviousLoginWx;

  @NonNull
  public final ImageView tvQqLogin;

  @NonNull
  public final TextView tvReservedPhone;

  @NonNull
  public final ImageView tvWxLogin;

  /**
   * Parameter order is not field order. clContent comes seventh, after ivAgreementTip,
   * following bind()'s lookup order. Most neighbouring parameters share a type, so swapping two of
   * them still compiles.
   */
  public LoginBinding(@NonNull ConstraintLayout rootLayout, @NonNull EditText etCode,
      @NonNull ShapeEditText etPhone, @NonNull Group groupPhoneLogin,
      @NonNull ImageView imageView2, @NonNull ImageView ivAgreementTip,
      @NonNull ConstraintLayout clContent,
      @NonNull ShapeConstraintLayout sclBottomView, @NonNull ShapeTextView stvInviteCode,
      @NonNull ImageView textView, @NonNull ShapeView textView19, @NonNull TextView textView24,
      @NonNull TextView textView26, @NonNull TitleBar titleBar, @NonNull CheckBox tvAgreement,
      @NonNull CountdownView tvGetCode, @NonNull ImageView tvLogin, @NonNull CheckBox tvLoginLabel,
      @NonNull TextView tvOtherLogin, @NonNull ImageView tvPhoneLogin,
      @NonNull ImageView tvPreviousLoginOneclick, @NonNull ImageView tvPreviousLoginPhone,
      @NonNull ImageView tvPreviousLoginQq, @NonNull ImageView tvPreviousLoginWx,
      @NonNull ImageView tvQqLogin, @NonNull TextView tvReservedPhone,
      @NonNull ImageView tvWxLogin) {
    this.rootLayout = rootLayout;
    this.clContent = clContent;
    this.etCode = etCode;
    this.etPhone = etPhone;
    this.groupPhoneLogin = groupPhoneLogin;
    this.imageView2 = imageView2;
    this.ivAgreementTip = ivAgreementTip;
    this.sclBottomView = sclBottomView;
    this.stvInviteCode = stvInviteCode;
    this.textView = textView;
    this.textView19 = textView19;
    this.textView24 = textView24;
    this.textView26 = textView26;
    this.titleBar = titleBar;
    this.tvAgreement = tvAgreement;
    this.tvGetCode = tvGetCode;
    this.tvLogin = tvLogin;
    this.tvLoginLabel = tvLoginLabel;
    this.tvOtherLogin = tvOtherLogin;
    this.tvPhoneLogin = tvPhoneLogin;
    this.tvPreviousLoginOneclick = tvPreviousLoginOneclick;
    this.tvPreviousLoginPhone = tvPreviousLoginPhone;
    this.tvPreviousLoginQq = tvPreviousLoginQq;
    this.tvPreviousLoginWx = tvPreviousLoginWx;
    this.tvQqLogin = tvQqLogin;
    this.tvReservedPhone = tvReservedPhone;
    this.tvWxLogin = tvWxLogin;
  }

  /**
   * Returns the root with its ConstraintLayout type, sparing callers the cast getRoot would need.
   */
  @NonNull
  public ConstraintLayout getRootLayout() {
    return rootLayout;
  }

  /**
   * Satisfies ViewBinding and returns the same object as getRootLayout, typed as View, for code
   * that handles any binding.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootLayout;
  }

  @NonNull
  public static LoginBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root is inflated detached and its layout_ attributes are dropped;
    // the caller attaches it, for example with setContentView(getRoot()).
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, since addView is then called on it.
   */
  @NonNull
  public static LoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // false keeps the inflater from returning the parent instead of the root; the parent still
    // supplies layout params, and attaching is done by addView below.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginBinding bind(@NonNull View rootView) {
    // Each assignment precedes its lookup, so after a break this holds the first id that was not
    // found.
    int id;
    // Any break skips the constructor call and falls through to the exception after the block;
    // only a full pass reaches the return.
    missingId: {
      // Lookups run in a fixed order and stop at the first failure: a layout missing both
      // tv_get_code and tv_wx_login reports only tv_get_code.
      id = R.id.et_code;
      // The generic lookup casts to the local's declared type, so an element of another view class
      // with this id throws ClassCastException here instead of the missing-id exception.
      EditText etCode = ViewBindings.findChildViewById(rootView, id);
      if (etCode == null) {
        break missingId;
      }

      id = R.id.et_phone;
      ShapeEditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.groupPhoneLogin;
      Group groupPhoneLogin = ViewBindings.findChildViewById(rootView, id);
      if (groupPhoneLogin == null) {
        break missingId;
      }

      id = R.id.imageView2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.ivAgreementTip;
      ImageView ivAgreementTip = ViewBindings.findChildViewById(rootView, id);
      if (ivAgreementTip == null) {
        break missingId;
      }

      // This cast sits after the first five lookups, so a root of another class throws
      // ClassCastException only once et_code through ivAgreementTip are found; if one of those is
      // missing, the missing-id exception comes first.
      ConstraintLayout rootContainer = (ConstraintLayout) rootView;

      id = R.id.scl_bottom_view;
      ShapeConstraintLayout sclBottomView = ViewBindings.findChildViewById(rootView, id);
      if (sclBottomView == null) {
        break missingId;
      }

      id = R.id.stvInviteCode;
      ShapeTextView stvInviteCode = ViewBindings.findChildViewById(rootView, id);
      if (stvInviteCode == null) {
        break missingId;
      }

      id = R.id.textView;
      ImageView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.textView19;
      ShapeView textView19 = ViewBindings.findChildViewById(rootView, id);
      if (textView19 == null) {
        break missingId;
      }

      id = R.id.textView24;
      TextView textView24 = ViewBindings.findChildViewById(rootView, id);
      if (textView24 == null) {
        break missingId;
      }

      id = R.id.textView26;
      TextView textView26 = ViewBindings.findChildViewById(rootView, id);
      if (textView26 == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_agreement;
      CheckBox tvAgreement = ViewBindings.findChildViewById(rootView, id);
      if (tvAgreement == null) {
        break missingId;
      }

      id = R.id.tv_get_code;
      CountdownView tvGetCode = ViewBindings.findChildViewById(rootView, id);
      if (tvGetCode == null) {
        break missingId;
      }

      id = R.id.tvLogin;
      ImageView tvLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvLogin == null) {
        break missingId;
      }

      id = R.id.tvLoginLabel;
      CheckBox tvLoginLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginLabel == null) {
        break missingId;
      }

      id = R.id.tv_other_login;
      TextView tvOtherLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvOtherLogin == null) {
        break missingId;
      }

      id = R.id.tv_phone_login;
      ImageView tvPhoneLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneLogin == null) {
        break missingId;
      }

      id = R.id.tv_previous_login_oneclick;
      ImageView tvPreviousLoginOneclick = ViewBindings.findChildViewById(rootView, id);
      if (tvPreviousLoginOneclick == null) {
        break missingId;
      }

      id = R.id.tv_previous_login_phone;
      ImageView tvPreviousLoginPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPreviousLoginPhone == null) {
        break missingId;
      }

      id = R.id.tv_previous_login_qq;
      ImageView tvPreviousLoginQq = ViewBindings.findChildViewById(rootView, id);
      if (tvPreviousLoginQq == null) {
        break missingId;
      }

      id = R.id.tv_previous_login_wx;
      ImageView tvPreviousLoginWx = ViewBindings.findChildViewById(rootView, id);
      if (tvPreviousLoginWx == null) {
        break missingId;
      }

      id = R.id.tv_qq_login;
      ImageView tvQqLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvQqLogin == null) {
        break missingId;
      }

      id = R.id.tvReservedPhone;
      TextView tvReservedPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvReservedPhone == null) {
        break missingId;
      }

      id = R.id.tv_wx_login;
      ImageView tvWxLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvWxLogin == null) {
        break missingId;
      }

      // rootView is cast again for rootLayout, so rootLayout and clContent are always the same
      // object.
      return new LoginBinding((ConstraintLayout) rootView, etCode, etPhone,
          groupPhoneLogin, imageView2, ivAgreementTip, rootContainer, sclBottomView, stvInviteCode,
          textView, textView19, textView24, textView26, titleBar, tvAgreement, tvGetCode, tvLogin,
          tvLoginLabel, tvOtherLogin, tvPhoneLogin, tvPreviousLoginOneclick, tvPreviousLoginPhone,
          tvPreviousLoginQq, tvPreviousLoginWx, tvQqLogin, tvReservedPhone, tvWxLogin);
    }
    // getResourceName returns the package:type/entry form, so a missing tv_wx_login gives a
    // message ending in :id/tv_wx_login.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning null, so every returned binding has all 27 fields non-null,
    // matching their @NonNull annotations.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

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

import annotations.MaybeNull;
import annotations.NeverNull;
import viewsupport.ChildViewFinder;
import viewsupport.LayoutBinding;

/**
 * Holds every view of R.layout.activity_login that bind() requires. All fields are final and set
 * once, so one binding never mixes views from two inflations.
 */
public final class LoginBinding implements LayoutBinding {
  @NeverNull
  public final ConstraintLayout rootLayout;

  @NeverNull
  public final ConstraintLayout rootContainer;

  @NeverNull
  public final EditText etCode;

  @NeverNull
  public final ShapeEditText etPhone;

  @NeverNull
  public final Group groupPhoneLogin;

  @NeverNull
  public final ImageView imageView2;

  @NeverNull
  public final ImageView ivAgreementTip;

  @NeverNull
  public final ShapeConstraintLayout sclBottomView;

  @NeverNull
  public final ShapeTextView stvInviteCode;

  @NeverNull
  public final ImageView textView;

  @NeverNull
  public final ShapeView textView19;

  @NeverNull
  public final TextView textView24;

  @NeverNull
  public final TextView textView26;

  @NeverNull
  public final TitleBar titleBar;

  @NeverNull
  public final CheckBox tvAgreement;

  @NeverNull
  public final CountdownView tvGetCode;

  @NeverNull
  public final ImageView tvLogin;

  @NeverNull
  public final CheckBox tvLoginLabel;

  @NeverNull
  public final TextView tvOtherLogin;

  @NeverNull
  public final ImageView tvPhoneLogin;

  @NeverNull
  public final ImageView tvPreviousLoginOneclick;

  @NeverNull
  public final ImageView tvPreviousLoginPhone;

  @NeverNull
  public final ImageView tvPreviousLoginQq;

  @NeverNull
  public final ImageView tvPreviousLoginWx;

  @NeverNull
  public final ImageView tvQqLogin;

  @NeverNull
  public final TextView tvReservedPhone;

  @NeverNull
  public final ImageView tvWxLogin;

  /**
   * Parameter order is not field order. rootContainer comes seventh, after ivAgreementTip,
   * following bind()'s lookup order. Most neighbouring parameters share a type, so swapping two of
   * them still compiles.
   */
  public LoginBinding(@NeverNull ConstraintLayout rootLayout, @NeverNull EditText etCode,
      @NeverNull ShapeEditText etPhone, @NeverNull Group groupPhoneLogin,
      @NeverNull ImageView imageView2, @NeverNull ImageView ivAgreementTip,
      @NeverNull ConstraintLayout rootContainer,
      @NeverNull ShapeConstraintLayout sclBottomView, @NeverNull ShapeTextView stvInviteCode,
      @NeverNull ImageView textView, @NeverNull ShapeView textView19, @NeverNull TextView textView24,
      @NeverNull TextView textView26, @NeverNull TitleBar titleBar, @NeverNull CheckBox tvAgreement,
      @NeverNull CountdownView tvGetCode, @NeverNull ImageView tvLogin, @NeverNull CheckBox tvLoginLabel,
      @NeverNull TextView tvOtherLogin, @NeverNull ImageView tvPhoneLogin,
      @NeverNull ImageView tvPreviousLoginOneclick, @NeverNull ImageView tvPreviousLoginPhone,
      @NeverNull ImageView tvPreviousLoginQq, @NeverNull ImageView tvPreviousLoginWx,
      @NeverNull ImageView tvQqLogin, @NeverNull TextView tvReservedPhone,
      @NeverNull ImageView tvWxLogin) {
    this.rootLayout = rootLayout;
    this.rootContainer = rootContainer;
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

  @NeverNull
  public ConstraintLayout getRootLayout() {
    return rootLayout;
  }

  /**
   * Returns the same object as getRootLayout(), typed as View for the LayoutBinding contract.
   */
  @Override
  @NeverNull
  public View getRoot() {
    return rootLayout;
  }

  @NeverNull
  public static LoginBinding inflate(@NeverNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes get no parent to build params for. Whoever
    // adds the root later supplies them.
    return inflate(inflater, null, false);
  }

  @NeverNull
  public static LoginBinding inflate(@NeverNull LayoutInflater inflater, @MaybeNull ViewGroup parent,
      boolean attachToParent) {
    // The inflater always gets false, so it returns the layout root itself, which bind() needs.
    // Passing parent still lets the root's layout_ attributes become params for that parent.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    // If attachToParent is true and parent is null, addView throws a NullPointerException.
    if (attachToParent) {
      // The root is added before bind() runs. If a required child is missing, bind() throws, but
      // the root stays in parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NeverNull
  public static LoginBinding bind(@NeverNull View rootView) {
    // A missing child breaks out with its id, which then names it in the exception.
    int id;
    // Lookups run in this order. When several views are missing, only the first one is named.
    missingId: {
      id = R.id.et_code;
      EditText etCode = ChildViewFinder.findChild(rootView, id);
      if (etCode == null) {
        break missingId;
      }

      id = R.id.et_phone;
      ShapeEditText etPhone = ChildViewFinder.findChild(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.groupPhoneLogin;
      Group groupPhoneLogin = ChildViewFinder.findChild(rootView, id);
      if (groupPhoneLogin == null) {
        break missingId;
      }

      id = R.id.imageView2;
      ImageView imageView2 = ChildViewFinder.findChild(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.ivAgreementTip;
      ImageView ivAgreementTip = ChildViewFinder.findChild(rootView, id);
      if (ivAgreementTip == null) {
        break missingId;
      }

      // This is the root itself, cast rather than looked up. A root of another type throws
      // ClassCastException here, not the missing-view exception. That only happens once the five
      // lookups above have succeeded.
      ConstraintLayout rootContainer = (ConstraintLayout) rootView;

      id = R.id.scl_bottom_view;
      ShapeConstraintLayout sclBottomView = ChildViewFinder.findChild(rootView, id);
      if (sclBottomView == null) {
        break missingId;
      }

      id = R.id.stvInviteCode;
      ShapeTextView stvInviteCode = ChildViewFinder.findChild(rootView, id);
      if (stvInviteCode == null) {
        break missingId;
      }

      id = R.id.textView;
      ImageView textView = ChildViewFinder.findChild(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.textView19;
      ShapeView textView19 = ChildViewFinder.findChild(rootView, id);
      if (textView19 == null) {
        break missingId;
      }

      id = R.id.textView24;
      TextView textView24 = ChildViewFinder.findChild(rootView, id);
      if (textView24 == null) {
        break missingId;
      }

      id = R.id.textView26;
      TextView textView26 = ChildViewFinder.findChild(rootView, id);
      if (textView26 == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBar titleBar = ChildViewFinder.findChild(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_agreement;
      CheckBox tvAgreement = ChildViewFinder.findChild(rootView, id);
      if (tvAgreement == null) {
        break missingId;
      }

      id = R.id.tv_get_code;
      CountdownView tvGetCode = ChildViewFinder.findChild(rootView, id);
      if (tvGetCode == null) {
        break missingId;
      }

      id = R.id.tvLogin;
      ImageView tvLogin = ChildViewFinder.findChild(rootView, id);
      if (tvLogin == null) {
        break missingId;
      }

      id = R.id.tvLoginLabel;
      CheckBox tvLoginLabel = ChildViewFinder.findChild(rootView, id);
      if (tvLoginLabel == null) {
        break missingId;
      }

      id = R.id.tv_other_login;
      TextView tvOtherLogin = ChildViewFinder.findChild(rootView, id);
      if (tvOtherLogin == null) {
        break missingId;
      }

      id = R.id.tv_phone_login;
      ImageView tvPhoneLogin = ChildViewFinder.findChild(rootView, id);
      if (tvPhoneLogin == null) {
        break missingId;
      }

      id = R.id.tv_previous_login_oneclick;
      ImageView tvPreviousLoginOneclick = ChildViewFinder.findChild(rootView, id);
      if (tvPreviousLoginOneclick == null) {
        break missingId;
      }

      id = R.id.tv_previous_login_phone;
      ImageView tvPreviousLoginPhone = ChildViewFinder.findChild(rootView, id);
      if (tvPreviousLoginPhone == null) {
        break missingId;
      }

      id = R.id.tv_previous_login_qq;
      ImageView tvPreviousLoginQq = ChildViewFinder.findChild(rootView, id);
      if (tvPreviousLoginQq == null) {
        break missingId;
      }

      id = R.id.tv_previous_login_wx;
      ImageView tvPreviousLoginWx = ChildViewFinder.findChild(rootView, id);
      if (tvPreviousLoginWx == null) {
        break missingId;
      }

      id = R.id.tv_qq_login;
      ImageView tvQqLogin = ChildViewFinder.findChild(rootView, id);
      if (tvQqLogin == null) {
        break missingId;
      }

      id = R.id.tvReservedPhone;
      TextView tvReservedPhone = ChildViewFinder.findChild(rootView, id);
      if (tvReservedPhone == null) {
        break missingId;
      }

      id = R.id.tv_wx_login;
      ImageView tvWxLogin = ChildViewFinder.findChild(rootView, id);
      if (tvWxLogin == null) {
        break missingId;
      }

      // rootView is cast again for rootLayout, so rootLayout and rootContainer are always the same
      // object.
      return new LoginBinding((ConstraintLayout) rootView, etCode, etPhone,
          groupPhoneLogin, imageView2, ivAgreementTip, rootContainer, sclBottomView, stvInviteCode,
          textView, textView19, textView24, textView26, titleBar, tvAgreement, tvGetCode, tvLogin,
          tvLoginLabel, tvOtherLogin, tvPhoneLogin, tvPreviousLoginOneclick, tvPreviousLoginPhone,
          tvPreviousLoginQq, tvPreviousLoginWx, tvQqLogin, tvReservedPhone, tvWxLogin);
    }
    // id still holds the value set before the failed lookup, so the message names that view's
    // resource entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the login_activity layout, a LinearLayout root with nine typed children: a SubmitButton, a
 * PasswordEditText, a ClearEditText, three image views, two nested LinearLayouts and an
 * AppCompatTextView. inflate builds the tree and forwards it to bind. bind resolves each ID in
 * field order, casting each result, and constructs the binding only when all nine are present.
 * Otherwise it throws a NullPointerException naming the first absent ID.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.gardetor.voice.R;
import com.gardetor.widget.view.ClearEditText;
import com.gardetor.widget.view.PasswordEditText;
import com.gardetor.widget.view.ScaleImageView;
import com.gardetor.widget.view.SubmitButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class LoginActivityBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final SubmitButton btnLoginCommit;

  @NonNull
  public final PasswordEditText etLoginPassword;

  @NonNull
  public final ClearEditText etLoginPhone;

  @NonNull
  public final AppCompatImageView ivLoginLogo;

  @NonNull
  public final ScaleImageView ivLoginQq;

  @NonNull
  public final ScaleImageView ivLoginWechat;

  @NonNull
  public final LinearLayout llLoginBody;

  @NonNull
  public final LinearLayout llLoginOther;

  @NonNull
  public final AppCompatTextView tvLoginForget;

  /**
   * No validation happens here; callers that bypass bind must supply nine non-null views
   * themselves.
   */
  public LoginActivityBinding(@NonNull LinearLayout rootView,
      @NonNull SubmitButton btnLoginCommit, @NonNull PasswordEditText etLoginPassword,
      @NonNull ClearEditText etLoginPhone, @NonNull AppCompatImageView ivLoginLogo,
      @NonNull ScaleImageView ivLoginQq, @NonNull ScaleImageView ivLoginWechat,
      @NonNull LinearLayout llLoginBody, @NonNull LinearLayout llLoginOther,
      @NonNull AppCompatTextView tvLoginForget) {
    this.rootView = rootView;
    this.btnLoginCommit = btnLoginCommit;
    this.etLoginPassword = etLoginPassword;
    this.etLoginPhone = etLoginPhone;
    this.ivLoginLogo = ivLoginLogo;
    this.ivLoginQq = ivLoginQq;
    this.ivLoginWechat = ivLoginWechat;
    this.llLoginBody = llLoginBody;
    this.llLoginOther = llLoginOther;
    this.tvLoginForget = tvLoginForget;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives a detached root with no parent layout params; the caller attaches or sets it as
    // content.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only informs layout params; passing false keeps the return value as the layout root.
    View root = inflater.inflate(R.layout.login_activity, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws a NullPointerException on this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginActivityBinding bind(@NonNull View rootView) {
    // Resolves every required child; the first missing one breaks out and is reported by ID.
    int id;
    missingId: {
      id = R.id.btn_login_commit;
      SubmitButton btnLoginCommit = (SubmitButton) ViewBindings.findChildViewById(rootView, id);
      if (btnLoginCommit == null) {
        break missingId;
      }

      id = R.id.et_login_password;
      // These are custom view classes, so the cast succeeds only if the layout declares this class
      // or a subclass at this ID.
      PasswordEditText etLoginPassword = (PasswordEditText) ViewBindings.findChildViewById(rootView, id);
      if (etLoginPassword == null) {
        break missingId;
      }

      id = R.id.et_login_phone;
      ClearEditText etLoginPhone = (ClearEditText) ViewBindings.findChildViewById(rootView, id);
      if (etLoginPhone == null) {
        break missingId;
      }

      id = R.id.iv_login_logo;
      AppCompatImageView ivLoginLogo = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivLoginLogo == null) {
        break missingId;
      }

      id = R.id.iv_login_qq;
      ScaleImageView ivLoginQq = (ScaleImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivLoginQq == null) {
        break missingId;
      }

      id = R.id.iv_login_wechat;
      ScaleImageView ivLoginWechat = (ScaleImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivLoginWechat == null) {
        break missingId;
      }

      // Container views are resolved the same way as leaf widgets. Because the search is
      // recursive, widgets nested inside either container are still found by their own IDs.
      id = R.id.ll_login_body;
      LinearLayout llLoginBody = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llLoginBody == null) {
        break missingId;
      }

      id = R.id.ll_login_other;
      LinearLayout llLoginOther = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llLoginOther == null) {
        break missingId;
      }

      id = R.id.tv_login_forget;
      AppCompatTextView tvLoginForget = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvLoginForget == null) {
        break missingId;
      }

      // All nine children exist at this point; the root cast needs a LinearLayout.
      return new LoginActivityBinding((LinearLayout) rootView, btnLoginCommit, etLoginPassword,
          etLoginPhone, ivLoginLogo, ivLoginQq, ivLoginWechat, llLoginBody, llLoginOther,
          tvLoginForget);
    }
    // If the layout lacked only tv_login_forget, eight lookups pass, id ends as
    // R.id.tv_login_forget, and the thrown message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

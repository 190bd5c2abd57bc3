package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.hjq.bar.TitleBar;
import com.hjq.shape.view.ShapeTextView;
import com.gardetor.voice.R;

import p4.b_2;
import p4.c_2;

import x.p0_2;
import x.r0_2;

/**
 * Binding for R.layout.activity_verify_pwd. It holds the root and four child views, and all of
 * them must be present.
 */
public final class ActivityVerifyPwdBinding implements b_2 {

  @p0_2
  public final ConstraintLayout rootView;

  @p0_2
  public final ImageView imageView;

  @p0_2
  public final TitleBar titleBar;

  @p0_2
  public final ShapeTextView tvCodeVerify;

  @p0_2
  public final ShapeTextView tvPwdVerify;

  public ActivityVerifyPwdBinding(@p0_2 ConstraintLayout rootView, @p0_2 ImageView imageView,
      @p0_2 TitleBar titleBar, @p0_2 ShapeTextView tvCodeVerify,
      @p0_2 ShapeTextView tvPwdVerify) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.titleBar = titleBar;
    this.tvCodeVerify = tvCodeVerify;
    this.tvPwdVerify = tvPwdVerify;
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
  public static ActivityVerifyPwdBinding inflate(@p0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @p0_2
  public static ActivityVerifyPwdBinding inflate(@p0_2 LayoutInflater inflater,
      @r0_2 ViewGroup parent, boolean attachToParent) {
    // The layout is never attached during inflation. It is added afterwards so that bind receives
    // the inflated root and not the parent.
    View root = inflater.inflate(R.layout.activity_verify_pwd, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @p0_2
  public static ActivityVerifyPwdBinding bind(@p0_2 View rootView) {
    // Children are looked up in a fixed order. The first one that is null ends the chain, and the
    // exception names that id.
    int id;
    missingId: {
      // R.id.imageView2 is stored in the field imageView.
      id = R.id.imageView2;
      ImageView imageView = (ImageView) c_2.a(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBar titleBar = (TitleBar) c_2.a(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tvCodeVerify;
      ShapeTextView tvCodeVerify = (ShapeTextView) c_2.a(rootView, id);
      if (tvCodeVerify == null) {
        break missingId;
      }

      id = R.id.tvPwdVerify;
      ShapeTextView tvPwdVerify = (ShapeTextView) c_2.a(rootView, id);
      if (tvPwdVerify == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws.
      return new ActivityVerifyPwdBinding((ConstraintLayout) rootView, imageView, titleBar,
          tvCodeVerify, tvPwdVerify);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed references to the views of the activity_verify_pwd layout: a ConstraintLayout root
 * plus an image, a title bar and two shaped text views. Callers either use inflate, which builds
 * the tree and hands its root to bind, or call bind on a tree they already have. bind resolves
 * every child once, so later code reads the final fields instead of searching the tree again.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.hjq.bar.TitleBar;
import com.hjq.shape.view.ShapeTextView;
import com.gardetor.voice.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class ActivityVerifyPwdBinding implements ViewBinding {

  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Filled from the child with ID imageView2, not from an ID named imageView.
   */
  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final ShapeTextView tvCodeVerify;

  @NonNull
  public final ShapeTextView tvPwdVerify;

  public ActivityVerifyPwdBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageView,
      @NonNull TitleBar titleBar, @NonNull ShapeTextView tvCodeVerify,
      @NonNull ShapeTextView tvPwdVerify) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.titleBar = titleBar;
    this.tvCodeVerify = tvCodeVerify;
    this.tvPwdVerify = tvPwdVerify;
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
  public static ActivityVerifyPwdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVerifyPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so parent only supplies layout parameters. The explicit
    // addView below does the attaching, which means attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_verify_pwd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVerifyPwdBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so after a break it names the first view the tree
    // lacks, and that resource name goes into the exception.
    int id;
    missingId: {
      id = R.id.imageView2;
      ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBar titleBar = (TitleBar) ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tvCodeVerify;
      ShapeTextView tvCodeVerify = (ShapeTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCodeVerify == null) {
        break missingId;
      }

      id = R.id.tvPwdVerify;
      ShapeTextView tvPwdVerify = (ShapeTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPwdVerify == null) {
        break missingId;
      }

      // The root is cast here, so a root that is not a ConstraintLayout throws ClassCastException
      // rather than the missing-view error.
      return new ActivityVerifyPwdBinding((ConstraintLayout) rootView, imageView, titleBar,
          tvCodeVerify, tvPwdVerify);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

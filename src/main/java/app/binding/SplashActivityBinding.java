/*
 * Binds R.layout.splash_activity: a ConstraintLayout root, two ImageViews and a RelativeLayout
 * found by id. inflate builds the tree and hands it to bind, which checks imageView21, imageView3
 * and vAdvertContainer in that order. bind throws NullPointerException naming the first one
 * absent, and creates the binding only when all three exist.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.gardetor.voice.R;

import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class SplashActivityBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView imageView21;

  @NonNull
  public final ImageView imageView3;

  /**
   * Typed as RelativeLayout, a ViewGroup, so child views can be added into it with addView.
   */
  @NonNull
  public final RelativeLayout vAdvertContainer;

  public SplashActivityBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull ImageView imageView21, @NonNull ImageView imageView3,
      @NonNull RelativeLayout vAdvertContainer) {
    this.rootLayout = rootLayout;
    this.imageView21 = imageView21;
    this.imageView3 = imageView3;
    this.vAdvertContainer = vAdvertContainer;
  }

  @NonNull
  public ConstraintLayout getRootLayout() {
    return rootLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootLayout;
  }

  @NonNull
  public static SplashActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root is inflated detached and its layout_ attributes are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SplashActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the inflated root; attaching happens below only when asked
    // for.
    View root = inflater.inflate(R.layout.splash_activity, parent, false);
    // attachToParent true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SplashActivityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Set before each lookup, so after a break id names the first missing view; a layout lacking
      // imageView3 and vAdvertContainer reports only imageView3.
      id = R.id.imageView21;
      ImageView imageView21 = ViewBindings.findChildViewById(rootView, id);
      if (imageView21 == null) {
        break missingId;
      }

      id = R.id.imageView3;
      ImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
      if (imageView3 == null) {
        break missingId;
      }

      // The typed local means an element of another class with this id throws ClassCastException
      // rather than the missing-id exception.
      id = R.id.vAdvertContainer;
      RelativeLayout vAdvertContainer = ViewBindings.findChildViewById(rootView, id);
      if (vAdvertContainer == null) {
        break missingId;
      }

      // The root is cast only after all three lookups pass; a root that is not a ConstraintLayout
      // throws ClassCastException here.
      return new SplashActivityBinding((ConstraintLayout) rootView, imageView21, imageView3,
          vAdvertContainer);
    }
    // For a missing vAdvertContainer the message ends in :id/vAdvertContainer, the
    // package:type/entry form that getResourceName returns.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

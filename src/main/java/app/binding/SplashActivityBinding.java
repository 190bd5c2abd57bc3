package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.gardetor.voice.R;

import annotations.MaybeNull;
import annotations.NeverNull;
import viewsupport.ChildViewFinder;
import viewsupport.LayoutBinding;

/**
 * Holds the views of R.layout.splash_activity that bind() requires, each set once.
 */
public final class SplashActivityBinding implements LayoutBinding {
  @NeverNull
  public final ConstraintLayout rootLayout;

  @NeverNull
  public final ImageView imageView21;

  @NeverNull
  public final ImageView imageView3;

  @NeverNull
  public final RelativeLayout vAdvertContainer;

  public SplashActivityBinding(@NeverNull ConstraintLayout rootLayout,
      @NeverNull ImageView imageView21, @NeverNull ImageView imageView3,
      @NeverNull RelativeLayout vAdvertContainer) {
    this.rootLayout = rootLayout;
    this.imageView21 = imageView21;
    this.imageView3 = imageView3;
    this.vAdvertContainer = vAdvertContainer;
  }

  @NeverNull
  public ConstraintLayout getRootLayout() {
    return rootLayout;
  }

  @Override
  @NeverNull
  public View getRoot() {
    return rootLayout;
  }

  @NeverNull
  public static SplashActivityBinding inflate(@NeverNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NeverNull
  public static SplashActivityBinding inflate(@NeverNull LayoutInflater inflater,
      @MaybeNull ViewGroup parent, boolean attachToParent) {
    // false makes the inflater return the layout root itself. Attaching is done below.
    View root = inflater.inflate(R.layout.splash_activity, parent, false);
    if (attachToParent) {
      // Throws if parent is null. Runs before bind(), so if bind() throws, the root stays in
      // parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NeverNull
  public static SplashActivityBinding bind(@NeverNull View rootView) {
    // A missing child breaks out with its id, which then names it in the exception.
    int id;
    // Lookups run in this order. When several views are missing, only the first is named.
    missingId: {
      id = R.id.imageView21;
      ImageView imageView21 = ChildViewFinder.findChild(rootView, id);
      if (imageView21 == null) {
        break missingId;
      }

      id = R.id.imageView3;
      ImageView imageView3 = ChildViewFinder.findChild(rootView, id);
      if (imageView3 == null) {
        break missingId;
      }

      id = R.id.vAdvertContainer;
      RelativeLayout vAdvertContainer = ChildViewFinder.findChild(rootView, id);
      if (vAdvertContainer == null) {
        break missingId;
      }

      // The root cast happens after all lookups. A root that is not a ConstraintLayout throws
      // ClassCastException here.
      return new SplashActivityBinding((ConstraintLayout) rootView, imageView21, imageView3,
          vAdvertContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

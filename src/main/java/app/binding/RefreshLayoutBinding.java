/*
 * Binds layout_refresh, a LinearLayout root holding an image and a message text. inflate goes
 * through inflateWithParent to bind, which checks imgRunning before tv_refresh_msg and throws for
 * the first one absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gardetor.voice.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class RefreshLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView runningImage;

  @NonNull
  public final TextView refreshMessage;

  public RefreshLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView runningImage,
      @NonNull TextView refreshMessage) {
    this.rootView = rootView;
    this.runningImage = runningImage;
    this.refreshMessage = refreshMessage;
  }

  /**
   * Returns the same object as getRoot, typed as LinearLayout.
   */
  @NonNull
  public LinearLayout getRootLayout() {
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static RefreshLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateWithParent(inflater, null, false);
  }

  @NonNull
  public static RefreshLayoutBinding inflateWithParent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout params for the parent's
    // type. The add below requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_refresh, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RefreshLayoutBinding bind(@NonNull View rootView) {
    int id;
    // When both views are missing, the message names imgRunning, because it is checked first and
    // id still holds it at the break.
    missingId: {
      id = R.id.imgRunning;
      ImageView runningImage = ViewBindings.findChildViewById(rootView, id);
      if (runningImage == null) {
        break missingId;
      }

      id = R.id.tv_refresh_msg;
      TextView refreshMessage = ViewBindings.findChildViewById(rootView, id);
      if (refreshMessage == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, after both children have
      // been found.
      return new RefreshLayoutBinding((LinearLayout) rootView, runningImage, refreshMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

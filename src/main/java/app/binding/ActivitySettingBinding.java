/*
 * Gives typed access to the settings screen's views. inflate builds the view tree from the layout
 * resource and passes its root to bind. bind looks up each required child by id and either returns
 * a binding holding the root and all five children, or throws an error naming the first child it
 * could not find. All fields are final and set once in the constructor, so a binding object never
 * switches to another view tree.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.hjq.bar.TitleBar;
import com.hjq.shape.view.ShapeTextView;
import com.gardetor.voice.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class ActivitySettingBinding implements ViewBinding {
  /**
   * This is the same object that bind received, cast to ConstraintLayout, and getRoot returns it.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ShapeTextView copyright;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final RecyclerView rcvSettingFunc;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final ImageView tvExit;

  public ActivitySettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeTextView copyright, @NonNull ImageView imageView2,
      @NonNull RecyclerView rcvSettingFunc, @NonNull TitleBar titleBar, @NonNull ImageView tvExit) {
    this.rootView = rootView;
    this.copyright = copyright;
    this.imageView2 = imageView2;
    this.rcvSettingFunc = rcvSettingFunc;
    this.titleBar = titleBar;
    this.tvExit = tvExit;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false lets the parent's layout params apply to the
    // root while the root stays detached; the addView below attaches it only on request. If
    // attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.activity_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id kept for the error below.
    int id;
    missingId: {
      id = R.id.copyright;
      ShapeTextView copyright = (ShapeTextView) ViewBindings.findChildViewById(rootView, id);
      if (copyright == null) {
        break missingId;
      }

      id = R.id.imageView2;
      ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.rcv_setting_func;
      RecyclerView rcvSettingFunc = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rcvSettingFunc == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBar titleBar = (TitleBar) ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_exit;
      ImageView tvExit = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (tvExit == null) {
        break missingId;
      }

      // If the layout's top element is not a ConstraintLayout, this cast throws ClassCastException
      // instead of the missing-view error.
      return new ActivitySettingBinding((ConstraintLayout) rootView, copyright, imageView2,
          rcvSettingFunc, titleBar, tvExit);
    }
    // getResourceName returns the full package:type/entry name, so the message reads like "Missing
    // required view with ID: <package>:id/tv_exit".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

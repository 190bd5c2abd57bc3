/*
 * Binds the sample copywriting layout: its root ConstraintLayout, one image, two RecyclerViews and
 * a TitleBar. The inflate overloads build the tree from R.layout.activity_sample_copywrite and
 * pass its root to bind. bind looks up the four children in order and constructs the binding only
 * when none is null.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.bar.TitleBar;
import com.gardetor.voice.R;

public final class ActivitySampleCopywriteBinding implements ViewBinding {
  /**
   * Same object getRoot and getRootView return; the other fields are its descendants.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final RecyclerView rcvCopywriteTemp;

  @NonNull
  public final RecyclerView rcvCopywriteType;

  @NonNull
  public final TitleBar titleBar;

  public ActivitySampleCopywriteBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageView2, @NonNull RecyclerView rcvCopywriteTemp,
      @NonNull RecyclerView rcvCopywriteType, @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.imageView2 = imageView2;
    this.rcvCopywriteTemp = rcvCopywriteTemp;
    this.rcvCopywriteType = rcvCopywriteType;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public ConstraintLayout getRootView() {
    return rootView;
  }

  @NonNull
  public static ActivitySampleCopywriteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySampleCopywriteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes inflate return the layout root itself, which bind
    // needs. The view is then added to parent manually when asked.
    View root = inflater.inflate(R.layout.activity_sample_copywrite, parent, false);
    // parent may be null only when attachToParent is false; otherwise addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySampleCopywriteBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks here with id still set to that view's id. Views after it are never
    // searched.
    missingId: {
      id = R.id.imageView2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      // Resource ids use snake_case while the fields are camelCase, so renaming an id in the
      // layout needs this line changed too.
      id = R.id.rcv_copywrite_temp;
      RecyclerView rcvCopywriteTemp = ViewBindings.findChildViewById(rootView, id);
      if (rcvCopywriteTemp == null) {
        break missingId;
      }

      id = R.id.rcv_copywrite_type;
      RecyclerView rcvCopywriteType = ViewBindings.findChildViewById(rootView, id);
      if (rcvCopywriteType == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // Both RecyclerViews are bound but get no adapter here; the caller must set one before they
      // show items.
      return new ActivitySampleCopywriteBinding((ConstraintLayout) rootView, imageView2,
          rcvCopywriteTemp, rcvCopywriteType, titleBar);
    }
    // For example, if rcv_copywrite_type is absent, id still holds R.id.rcv_copywrite_type and the
    // message ends in id/rcv_copywrite_type.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

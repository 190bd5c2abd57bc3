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

import p4.b_2;
import p4.c_2;
import x.p0_2;
import x.r0_2;

/**
 * Holds the views of R.layout.activity_setting. Its root must be a ConstraintLayout.
 */
public final class ActivitySettingBinding implements b_2 {
  @p0_2
  public final ConstraintLayout rootView;

  @p0_2
  public final ShapeTextView copyright;

  @p0_2
  public final ImageView imageView2;

  @p0_2
  public final RecyclerView rcvSettingFunc;

  @p0_2
  public final TitleBar titleBar;

  @p0_2
  public final ImageView tvExit;

  public ActivitySettingBinding(@p0_2 ConstraintLayout rootView,
      @p0_2 ShapeTextView copyright, @p0_2 ImageView imageView2,
      @p0_2 RecyclerView rcvSettingFunc, @p0_2 TitleBar titleBar, @p0_2 ImageView tvExit) {
    this.rootView = rootView;
    this.copyright = copyright;
    this.imageView2 = imageView2;
    this.rcvSettingFunc = rcvSettingFunc;
    this.titleBar = titleBar;
    this.tvExit = tvExit;
  }

  @p0_2
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @Override
  @p0_2
  public View e() {
    return rootView;
  }

  @p0_2
  public static ActivitySettingBinding inflate(@p0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @p0_2
  public static ActivitySettingBinding inflate(@p0_2 LayoutInflater inflater,
      @r0_2 ViewGroup parent, boolean attachToParent) {
    // Inflating with attach off makes inflate return the layout root. The parent only supplies
    // LayoutParams until the addView below.
    View root = inflater.inflate(R.layout.activity_setting, parent, false);
    // Fails with NullPointerException if parent is null while attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the children in a fixed order and stops at the first absent one.
   */
  @p0_2
  public static ActivitySettingBinding bind(@p0_2 View rootView) {
    // A missing view leaves the block with its id kept for the error below.
    int id;
    missingId: {
      // When several ids are missing, this order decides which one the error reports.
      id = R.id.copyright;
      ShapeTextView copyright = (ShapeTextView) c_2.a(rootView, id);
      if (copyright == null) {
        break missingId;
      }

      id = R.id.imageView2;
      ImageView imageView2 = (ImageView) c_2.a(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.rcv_setting_func;
      RecyclerView rcvSettingFunc = (RecyclerView) c_2.a(rootView, id);
      if (rcvSettingFunc == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBar titleBar = (TitleBar) c_2.a(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_exit;
      ImageView tvExit = (ImageView) c_2.a(rootView, id);
      if (tvExit == null) {
        break missingId;
      }

      // The root cast comes last, so a wrong root type is reported only when no child is missing.
      return new ActivitySettingBinding((ConstraintLayout) rootView, copyright, imageView2,
          rcvSettingFunc, titleBar, tvExit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.hjq.shape.layout.ShapeRecyclerView;
import com.gardetor.voice.R;

import p4.b_2;
import p4.c_2;

import x.p0_2;
import x.r0_2;

/**
 * Binding for R.layout.dialog_upgrade_vip. All five child views are required.
 */
public final class DialogUpgradeVipBinding implements b_2 {

  @p0_2
  public final ConstraintLayout rootView;

  @p0_2
  public final ImageView imageView12;

  @p0_2
  public final ImageView closeImage;

  @p0_2
  public final ShapeRecyclerView equityList;

  @p0_2
  public final TextView textView28;

  @p0_2
  public final ImageView confirmImage;

  public DialogUpgradeVipBinding(@p0_2 ConstraintLayout rootView,
      @p0_2 ImageView imageView12, @p0_2 ImageView closeImage,
      @p0_2 ShapeRecyclerView equityList, @p0_2 TextView textView28,
      @p0_2 ImageView confirmImage) {
    this.rootView = rootView;
    this.imageView12 = imageView12;
    this.closeImage = closeImage;
    this.equityList = equityList;
    this.textView28 = textView28;
    this.confirmImage = confirmImage;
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
  public static DialogUpgradeVipBinding inflate(@p0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @p0_2
  public static DialogUpgradeVipBinding inflate(@p0_2 LayoutInflater inflater,
      @r0_2 ViewGroup parent, boolean attachToParent) {
    // The layout is never attached during inflation. It is added afterwards so that bind receives
    // the inflated root and not the parent. parent must be non-null whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.dialog_upgrade_vip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @p0_2
  public static DialogUpgradeVipBinding bind(@p0_2 View rootView) {
    // The first null lookup stops the chain, and the exception reports that id's resource name.
    int id;
    missingId: {
      id = R.id.imageView12;
      ImageView imageView12 = (ImageView) c_2.a(rootView, id);
      if (imageView12 == null) {
        break missingId;
      }

      // R.id.ivUpgradeClose is stored in closeImage, and R.id.srv_equity in equityList.
      id = R.id.ivUpgradeClose;
      ImageView closeImage = (ImageView) c_2.a(rootView, id);
      if (closeImage == null) {
        break missingId;
      }

      id = R.id.srv_equity;
      ShapeRecyclerView equityList = (ShapeRecyclerView) c_2.a(rootView, id);
      if (equityList == null) {
        break missingId;
      }

      id = R.id.textView28;
      TextView textView28 = (TextView) c_2.a(rootView, id);
      if (textView28 == null) {
        break missingId;
      }

      // R.id.tvConfirm is cast to ImageView, so the layout must use an ImageView subclass there.
      id = R.id.tvConfirm;
      ImageView confirmImage = (ImageView) c_2.a(rootView, id);
      if (confirmImage == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws.
      return new DialogUpgradeVipBinding((ConstraintLayout) rootView, imageView12, closeImage,
          equityList, textView28, confirmImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the views of the dialog_consumes_gold layout: a checkbox, two
 * ConstraintLayout Group helpers, four images and five text views under a ConstraintLayout root.
 * inflate builds the view tree and hands it to bind. bind resolves all twelve children by id in
 * the order the fields are declared, and constructs the binding only once every one is present.
 * The instance holds no other state; every field is final and set once in the constructor.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.view.ShapeTextView;
import com.gardetor.voice.R;

public final class DialogConsumesGoldBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CheckBox checkBox;

  /**
   * A ConstraintLayout Group applies its visibility to every view it references, so a caller can
   * show or hide those views as one unit through this field.
   */
  @NonNull
  public final Group groupNeedVip;

  @NonNull
  public final Group groupVipDiscount;

  @NonNull
  public final ImageView imageView39;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivToMake;

  @NonNull
  public final ShapeTextView tvOpenVip;

  @NonNull
  public final TextView tvRawConsumes;

  @NonNull
  public final TextView tvVipConsumes;

  @NonNull
  public final TextView tvVipDiscount;

  @NonNull
  public final TextView tvVipExistGold;

  /**
   * Views are taken by position. Several parameters share the type ImageView or TextView, so a
   * swapped pair would still compile; the order must stay aligned with the argument list in bind.
   */
  public DialogConsumesGoldBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox checkBox, @NonNull Group groupNeedVip, @NonNull Group groupVipDiscount,
      @NonNull ImageView imageView39, @NonNull ImageView ivBg, @NonNull ImageView ivClose,
      @NonNull ImageView ivToMake, @NonNull ShapeTextView tvOpenVip,
      @NonNull TextView tvRawConsumes, @NonNull TextView tvVipConsumes,
      @NonNull TextView tvVipDiscount, @NonNull TextView tvVipExistGold) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.groupNeedVip = groupNeedVip;
    this.groupVipDiscount = groupVipDiscount;
    this.imageView39 = imageView39;
    this.ivBg = ivBg;
    this.ivClose = ivClose;
    this.ivToMake = ivToMake;
    this.tvOpenVip = tvOpenVip;
    this.tvRawConsumes = tvRawConsumes;
    this.tvVipConsumes = tvVipConsumes;
    this.tvVipDiscount = tvVipDiscount;
    this.tvVipExistGold = tvVipExistGold;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogConsumesGoldBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container. Use the three-argument form
    // when the view will live inside a known ViewGroup.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogConsumesGoldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching gives the root params that fit that parent.
    // The view is only added when attachToParent is true, and then parent must not be null.
    View root = inflater.inflate(R.layout.dialog_consumes_gold, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogConsumesGoldBinding bind(@NonNull View rootView) {
    int id;
    // Example: if ivClose is absent, the lookups for checkBox through ivBg succeed, the break at
    // ivClose leaves id at R.id.ivClose, and the message names that resource. Views after it are
    // not checked.
    missingId: {
      id = R.id.checkBox;
      CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.groupNeedVip;
      Group groupNeedVip = ViewBindings.findChildViewById(rootView, id);
      if (groupNeedVip == null) {
        break missingId;
      }

      id = R.id.groupVipDiscount;
      Group groupVipDiscount = ViewBindings.findChildViewById(rootView, id);
      if (groupVipDiscount == null) {
        break missingId;
      }

      id = R.id.imageView39;
      ImageView imageView39 = ViewBindings.findChildViewById(rootView, id);
      if (imageView39 == null) {
        break missingId;
      }

      id = R.id.ivBg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivToMake;
      ImageView ivToMake = ViewBindings.findChildViewById(rootView, id);
      if (ivToMake == null) {
        break missingId;
      }

      id = R.id.tvOpenVip;
      ShapeTextView tvOpenVip = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenVip == null) {
        break missingId;
      }

      id = R.id.tvRawConsumes;
      TextView tvRawConsumes = ViewBindings.findChildViewById(rootView, id);
      if (tvRawConsumes == null) {
        break missingId;
      }

      id = R.id.tvVipConsumes;
      TextView tvVipConsumes = ViewBindings.findChildViewById(rootView, id);
      if (tvVipConsumes == null) {
        break missingId;
      }

      id = R.id.tvVipDiscount;
      TextView tvVipDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvVipDiscount == null) {
        break missingId;
      }

      id = R.id.tvVipExistGold;
      TextView tvVipExistGold = ViewBindings.findChildViewById(rootView, id);
      if (tvVipExistGold == null) {
        break missingId;
      }

      // The cast to ConstraintLayout fails with ClassCastException if the layout's root is some
      // other type.
      return new DialogConsumesGoldBinding((ConstraintLayout) rootView, checkBox, groupNeedVip,
          groupVipDiscount, imageView39, ivBg, ivClose, ivToMake, tvOpenVip, tvRawConsumes,
          tvVipConsumes, tvVipDiscount, tvVipExistGold);
    }
    // getResourceName yields the package-qualified name in the form package:id/name, so the
    // message identifies the missing view by its layout id rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

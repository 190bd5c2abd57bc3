/*
 * Binds the dialog_agreement layout, whose root is a ShapeConstraintLayout, to typed final fields.
 * inflate inflates the layout and passes the root to bind. bind looks up six required children by
 * ID, in a fixed order, and throws a NullPointerException naming the first one missing. Otherwise
 * it hands them, together with the root, to the constructor. vDialog is not looked up at all: it
 * is the root itself.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeConstraintLayout;
import com.gardetor.voice.R;

public final class DialogAgreementBinding implements ViewBinding {
  @NonNull
  public final ShapeConstraintLayout rootView;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ConstraintLayout llBottomView;

  @NonNull
  public final TextView tvAgree;

  @NonNull
  public final AppCompatTextView tvContent;

  @NonNull
  public final TextView tvDisagree;

  @NonNull
  public final TextView tvTitle;

  /**
   * The same object as rootView, because bind passes the cast root for both arguments.
   */
  @NonNull
  public final ShapeConstraintLayout vDialog;

  @NonNull
  public final NestedScrollView vNestedScrollView;

  /**
   * Stores the arguments without checks; only bind ensures they are non-null.
   */
  public DialogAgreementBinding(@NonNull ShapeConstraintLayout rootView,
      @NonNull ImageView imageView2, @NonNull ConstraintLayout llBottomView,
      @NonNull TextView tvAgree, @NonNull AppCompatTextView tvContent, @NonNull TextView tvDisagree,
      @NonNull TextView tvTitle, @NonNull ShapeConstraintLayout vDialog,
      @NonNull NestedScrollView vNestedScrollView) {
    this.rootView = rootView;
    this.imageView2 = imageView2;
    this.llBottomView = llBottomView;
    this.tvAgree = tvAgree;
    this.tvContent = tvContent;
    this.tvDisagree = tvDisagree;
    this.tvTitle = tvTitle;
    this.vDialog = vDialog;
    this.vNestedScrollView = vNestedScrollView;
  }

  @Override
  @NonNull
  public ShapeConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAgreementBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root unattached and without parent LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAgreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false so that the returned view is the dialog root; parent only supplies
    // LayoutParams, and attaching happens below when asked.
    View root = inflater.inflate(R.layout.dialog_agreement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAgreementBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required child view that is missing.
    int id;
    // id is set before each lookup, so a break leaves the failing ID in id, and the earliest
    // missing view in lookup order is the one reported.
    missingId: {
      id = R.id.imageView2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.llBottomView;
      ConstraintLayout llBottomView = ViewBindings.findChildViewById(rootView, id);
      if (llBottomView == null) {
        break missingId;
      }

      // Snake_case ID tv_agree fills the camelCase field tvAgree; tv_content and tv_disagree
      // follow the same pattern.
      id = R.id.tv_agree;
      TextView tvAgree = ViewBindings.findChildViewById(rootView, id);
      if (tvAgree == null) {
        break missingId;
      }

      id = R.id.tv_content;
      AppCompatTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_disagree;
      TextView tvDisagree = ViewBindings.findChildViewById(rootView, id);
      if (tvDisagree == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // No lookup and no null check here. This step can fail only through the cast, which throws
      // ClassCastException if the root is not a ShapeConstraintLayout.
      ShapeConstraintLayout vDialog = (ShapeConstraintLayout) rootView;

      id = R.id.vNestedScrollView;
      NestedScrollView vNestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (vNestedScrollView == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as vDialog.
      return new DialogAgreementBinding((ShapeConstraintLayout) rootView, imageView2, llBottomView,
          tvAgree, tvContent, tvDisagree, tvTitle, vDialog, vNestedScrollView);
    }
    // Reached only through a break; the numeric ID is turned into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

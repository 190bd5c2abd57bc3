/*
 * Binds the views of the dialog_apologize layout to typed final fields so callers reach them
 * without repeated lookups. A caller either inflates the layout through inflate or
 * inflateWithParent, both of which end in bind, or passes an already inflated root straight to
 * bind. bind looks up each required child in a fixed order and builds the binding only when all of
 * them are present. Otherwise it throws, naming the first missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import com.hjq.shape.layout.ShapeConstraintLayout;
import com.gardetor.voice.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class ApologizeDialogBinding implements ViewBinding {
  @NonNull
  public final ShapeConstraintLayout rootView;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final ConstraintLayout bottomLayout;

  @NonNull
  public final AppCompatTextView contentText;

  @NonNull
  public final TextView disagreeText;

  @NonNull
  public final ShapeConstraintLayout contentRoot;

  @NonNull
  public final NestedScrollView scrollView;

  /**
   * Stores the views as given. Only bind checks them for null, so anyone calling this constructor
   * directly must keep that promise themselves.
   */
  public ApologizeDialogBinding(@NonNull ShapeConstraintLayout rootView,
      @NonNull ImageView iconImage, @NonNull ConstraintLayout bottomLayout,
      @NonNull AppCompatTextView contentText, @NonNull TextView disagreeText,
      @NonNull ShapeConstraintLayout contentRoot, @NonNull NestedScrollView scrollView) {
    this.rootView = rootView;
    this.iconImage = iconImage;
    this.bottomLayout = bottomLayout;
    this.contentText = contentText;
    this.disagreeText = disagreeText;
    this.contentRoot = contentRoot;
    this.scrollView = scrollView;
  }

  @NonNull
  public ShapeConstraintLayout getRootLayout() {
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ApologizeDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateWithParent(inflater, null, false);
  }

  @NonNull
  public static ApologizeDialogBinding inflateWithParent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToParent is false lets the inflater build layout params that fit
    // the parent's type without adding the view. The add is done on the next lines instead, so
    // parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_apologize, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ApologizeDialogBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the last id tried, so breaking out of this labeled block leaves the first
    // missing view's id for the error message below. For example, a missing tv_content ends here
    // with id set to R.id.tv_content, even if later views are also absent.
    missingId: {
      id = R.id.imageView2;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.llBottomView;
      ConstraintLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.tv_content;
      AppCompatTextView contentText = ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.tv_disagree;
      TextView disagreeText = ViewBindings.findChildViewById(rootView, id);
      if (disagreeText == null) {
        break missingId;
      }

      // The layout's root view is also bound as its own field
      ShapeConstraintLayout contentRoot = (ShapeConstraintLayout) rootView;

      id = R.id.vNestedScrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      return new ApologizeDialogBinding((ShapeConstraintLayout) rootView, iconImage, bottomLayout,
          contentText, disagreeText, contentRoot, scrollView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

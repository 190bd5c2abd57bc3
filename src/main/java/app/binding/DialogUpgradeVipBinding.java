/*
 * Binds the dialog_upgrade_vip layout to five typed children under a ConstraintLayout root: three
 * images, a shaped RecyclerView and a text view. inflate produces the tree and passes it to bind.
 * bind resolves the children in declaration order and throws on the first one the tree lacks, so
 * any binding it returns has every field set.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.hjq.shape.layout.ShapeRecyclerView;
import com.gardetor.voice.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class DialogUpgradeVipBinding implements ViewBinding {

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView12;

  /**
   * Comes from ID ivUpgradeClose.
   */
  @NonNull
  public final ImageView closeImage;

  /**
   * Comes from ID srv_equity; the binding only holds the list view and sets no adapter or layout
   * manager on it.
   */
  @NonNull
  public final ShapeRecyclerView equityList;

  @NonNull
  public final TextView textView28;

  /**
   * An ImageView looked up by ID tvConfirm, the same ID name the limit-sale dialog binding uses
   * for its confirm image.
   */
  @NonNull
  public final ImageView confirmImage;

  public DialogUpgradeVipBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageView12, @NonNull ImageView closeImage,
      @NonNull ShapeRecyclerView equityList, @NonNull TextView textView28,
      @NonNull ImageView confirmImage) {
    this.rootView = rootView;
    this.imageView12 = imageView12;
    this.closeImage = closeImage;
    this.equityList = equityList;
    this.textView28 = textView28;
    this.confirmImage = confirmImage;
  }

  @NonNull
  public ConstraintLayout getRootLayout() {
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUpgradeVipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUpgradeVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach; addView does it only when asked, so attachToParent true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_upgrade_vip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUpgradeVipBinding bind(@NonNull View rootView) {
    // After a break, id holds the ID whose lookup failed. For example, with srv_equity missing,
    // imageView12 and ivUpgradeClose have resolved, id equals R.id.srv_equity, and the exception
    // names it.
    int id;
    missingId: {
      id = R.id.imageView12;
      ImageView imageView12 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView12 == null) {
        break missingId;
      }

      id = R.id.ivUpgradeClose;
      ImageView closeImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (closeImage == null) {
        break missingId;
      }

      id = R.id.srv_equity;
      ShapeRecyclerView equityList = (ShapeRecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (equityList == null) {
        break missingId;
      }

      id = R.id.textView28;
      TextView textView28 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView28 == null) {
        break missingId;
      }

      id = R.id.tvConfirm;
      ImageView confirmImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (confirmImage == null) {
        break missingId;
      }

      return new DialogUpgradeVipBinding((ConstraintLayout) rootView, imageView12, closeImage,
          equityList, textView28, confirmImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the customer contact dialog, which has three Group helpers, four image views, five text
 * views and three ShapeTextViews for the contact entries. The inflate overloads build the tree
 * from R.layout.dialog_customer; bind then finds sixteen children by id in declaration order. Only
 * when all are present does it call the constructor with the ConstraintLayout root first. Any
 * absent id ends the search and raises a NullPointerException naming that id, so no partially
 * filled binding exists.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.view.ShapeImageView;
import com.hjq.shape.view.ShapeTextView;
import com.gardetor.voice.R;

public final class DialogCustomerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Group is itself a view in the tree, so bind looks it up and requires it
   * like any visible child.
   */
  @NonNull
  public final Group groupPhone;

  /**
   * Field name is camelCase groupQqGroup while the layout id is groupQQGroup. bind maps one to the
   * other, and the two must stay in step.
   */
  @NonNull
  public final Group groupQqGroup;

  @NonNull
  public final Group groupWx;

  @NonNull
  public final ShapeImageView imageView14;

  @NonNull
  public final ImageView imageView18;

  @NonNull
  public final ImageView imageView19;

  @NonNull
  public final ImageView imageView20;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView textView26;

  @NonNull
  public final TextView textView27;

  @NonNull
  public final TextView textView43;

  @NonNull
  public final TextView textView58;

  @NonNull
  public final ShapeTextView tvContactPhone;

  @NonNull
  public final ShapeTextView tvContactQq;

  @NonNull
  public final ShapeTextView tvContactWx;

  @NonNull
  public final TextView tvCustomerTip;

  /**
   * Assigns the sixteen children and the root with no checks; the parameter order must match the
   * order bind passes them in.
   */
  public DialogCustomerBinding(@NonNull ConstraintLayout rootView, @NonNull Group groupPhone,
      @NonNull Group groupQqGroup, @NonNull Group groupWx, @NonNull ShapeImageView imageView14,
      @NonNull ImageView imageView18, @NonNull ImageView imageView19,
      @NonNull ImageView imageView20, @NonNull ImageView ivClose, @NonNull TextView textView26,
      @NonNull TextView textView27, @NonNull TextView textView43, @NonNull TextView textView58,
      @NonNull ShapeTextView tvContactPhone, @NonNull ShapeTextView tvContactQq,
      @NonNull ShapeTextView tvContactWx, @NonNull TextView tvCustomerTip) {
    this.rootView = rootView;
    this.groupPhone = groupPhone;
    this.groupQqGroup = groupQqGroup;
    this.groupWx = groupWx;
    this.imageView14 = imageView14;
    this.imageView18 = imageView18;
    this.imageView19 = imageView19;
    this.imageView20 = imageView20;
    this.ivClose = ivClose;
    this.textView26 = textView26;
    this.textView27 = textView27;
    this.textView43 = textView43;
    this.textView58 = textView58;
    this.tvContactPhone = tvContactPhone;
    this.tvContactQq = tvContactQq;
    this.tvContactWx = tvContactWx;
    this.tvCustomerTip = tvCustomerTip;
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
  public static DialogCustomerBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the caller places the returned root, for
    // example as a dialog's content view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCustomerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so the return value is the inflated root rather than parent;
    // bind would fail on the parent's type otherwise.
    View root = inflater.inflate(R.layout.dialog_customer, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCustomerBinding bind(@NonNull View rootView) {
    // Last id tried; after a break it names the view that was not found.
    int id;
    missingId: {
      // Lookups run in field order, so the first missing id in this sequence is the one reported
      // even if later ones are absent too.
      id = R.id.groupPhone;
      Group groupPhone = ViewBindings.findChildViewById(rootView, id);
      if (groupPhone == null) {
        break missingId;
      }

      id = R.id.groupQQGroup;
      Group groupQqGroup = ViewBindings.findChildViewById(rootView, id);
      if (groupQqGroup == null) {
        break missingId;
      }

      id = R.id.groupWx;
      Group groupWx = ViewBindings.findChildViewById(rootView, id);
      if (groupWx == null) {
        break missingId;
      }

      id = R.id.imageView14;
      // Found by id like the others but typed as ShapeImageView; a layout element of another class
      // fails at this assignment with ClassCastException.
      ShapeImageView imageView14 = ViewBindings.findChildViewById(rootView, id);
      if (imageView14 == null) {
        break missingId;
      }

      id = R.id.imageView18;
      ImageView imageView18 = ViewBindings.findChildViewById(rootView, id);
      if (imageView18 == null) {
        break missingId;
      }

      id = R.id.imageView19;
      ImageView imageView19 = ViewBindings.findChildViewById(rootView, id);
      if (imageView19 == null) {
        break missingId;
      }

      id = R.id.imageView20;
      ImageView imageView20 = ViewBindings.findChildViewById(rootView, id);
      if (imageView20 == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.textView26;
      TextView textView26 = ViewBindings.findChildViewById(rootView, id);
      if (textView26 == null) {
        break missingId;
      }

      id = R.id.textView27;
      TextView textView27 = ViewBindings.findChildViewById(rootView, id);
      if (textView27 == null) {
        break missingId;
      }

      id = R.id.textView43;
      TextView textView43 = ViewBindings.findChildViewById(rootView, id);
      if (textView43 == null) {
        break missingId;
      }

      id = R.id.textView58;
      TextView textView58 = ViewBindings.findChildViewById(rootView, id);
      if (textView58 == null) {
        break missingId;
      }

      id = R.id.tvContactPhone;
      ShapeTextView tvContactPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvContactPhone == null) {
        break missingId;
      }

      // The layout id tvContactQQ maps to field tvContactQq; renaming either side means editing
      // this lookup.
      id = R.id.tvContactQQ;
      ShapeTextView tvContactQq = ViewBindings.findChildViewById(rootView, id);
      if (tvContactQq == null) {
        break missingId;
      }

      id = R.id.tvContactWx;
      ShapeTextView tvContactWx = ViewBindings.findChildViewById(rootView, id);
      if (tvContactWx == null) {
        break missingId;
      }

      id = R.id.tvCustomerTip;
      TextView tvCustomerTip = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomerTip == null) {
        break missingId;
      }

      // The root cast requires the layout's top element to be a ConstraintLayout; otherwise
      // ClassCastException is thrown instead of the missing-view error.
      return new DialogCustomerBinding((ConstraintLayout) rootView, groupPhone, groupQqGroup,
          groupWx, imageView14, imageView18, imageView19, imageView20, ivClose, textView26,
          textView27, textView43, textView58, tvContactPhone, tvContactQq, tvContactWx,
          tvCustomerTip);
    }
    // Only reached by a break. For example, if groupWx is missing, id is R.id.groupWx and the
    // message ends in id/groupWx.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

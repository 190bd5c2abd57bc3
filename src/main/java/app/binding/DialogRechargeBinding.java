/*
 * Binds the dialog_recharge layout: a ConstraintLayout root with two ShapeImageView children, an
 * ImageView and a TextView. inflate creates the tree, detached by default, and forwards it to
 * bind. bind checks the four IDs in turn and either builds the binding or throws, naming the first
 * absent one.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.hjq.shape.view.ShapeImageView;
import com.gardetor.voice.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class DialogRechargeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ShapeImageView imageView14;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView textView45;

  @NonNull
  public final ShapeImageView tvRecharge;

  public DialogRechargeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeImageView imageView14, @NonNull ImageView ivClose,
      @NonNull TextView textView45, @NonNull ShapeImageView tvRecharge) {
    this.rootView = rootView;
    this.imageView14 = imageView14;
    this.ivClose = ivClose;
    this.textView45 = textView45;
    this.tvRecharge = tvRecharge;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRechargeBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the inflated root detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the root as the return value; attaching, if
    // requested, is done explicitly below.
    View root = inflater.inflate(R.layout.dialog_recharge, parent, false);
    if (attachToParent) {
      // parent must not be null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRechargeBinding bind(@NonNull View rootView) {
    // Resolves every required child; the first missing one breaks out and is reported by ID.
    int id;
    missingId: {
      id = R.id.imageView14;
      // findChildViewById searches the views under rootView; the cast requires the match to be a
      // ShapeImageView or a subclass of it.
      ShapeImageView imageView14 = (ShapeImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView14 == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.textView45;
      TextView textView45 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView45 == null) {
        break missingId;
      }

      id = R.id.tvRecharge;
      ShapeImageView tvRecharge = (ShapeImageView) ViewBindings.findChildViewById(rootView, id);
      if (tvRecharge == null) {
        break missingId;
      }

      // The layout root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new DialogRechargeBinding((ConstraintLayout) rootView, imageView14, ivClose,
          textView45, tvRecharge);
    }
    // If only tvRecharge is absent, the first three lookups pass and id ends as R.id.tvRecharge,
    // which is the name the exception reports.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

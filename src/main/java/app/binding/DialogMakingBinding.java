/*
 * Turns the dialog_making layout into a set of typed view references. inflate builds the view tree
 * from that layout and passes its root to bind. bind looks up five required child views by id and
 * hands them, with the root cast to ConstraintLayout, to the constructor. If any lookup returns
 * null, binding stops with a NullPointerException that names the missing id, so a finished binding
 * holds non-null references in all its fields.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardetor.voice.R;

import pl.droidsonroids.gif.GifImageView;

/**
 * Holds references only, all of them final, so one instance stays tied to the single view tree it
 * was bound from and keeps no other state.
 */
public final class DialogMakingBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final GifImageView gifImageView;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView tvConfirm;

  @NonNull
  public final TextView tvContent;

  public DialogMakingBinding(@NonNull ConstraintLayout rootView, @NonNull GifImageView gifImageView,
      @NonNull ImageView imageView2, @NonNull ImageView ivClose, @NonNull ImageView tvConfirm,
      @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.gifImageView = gifImageView;
    this.imageView2 = imageView2;
    this.ivClose = ivClose;
    this.tvConfirm = tvConfirm;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMakingBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the returned root has no parent and no layout
    // params taken from a container; the caller must place it itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMakingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false, the inflater uses parent only to build layout params for the root.
    // Attaching is done below instead, so parent must be non-null whenever attachToParent is true,
    // or addView throws.
    View root = inflater.inflate(R.layout.dialog_making, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMakingBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out of this labeled block past the return, so the code after the
    // block runs only when a required view is missing.
    missingId: {
      id = R.id.gifImageView;
      GifImageView gifImageView = ViewBindings.findChildViewById(rootView, id);
      if (gifImageView == null) {
        break missingId;
      }

      id = R.id.imageView2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tvConfirm;
      ImageView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a ConstraintLayout; that
      // failure does not go through the missing-view message.
      return new DialogMakingBinding((ConstraintLayout) rootView, gifImageView, imageView2, ivClose,
          tvConfirm, tvContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

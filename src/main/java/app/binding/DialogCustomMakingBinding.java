/*
 * Wraps a dialog layout with a ConstraintLayout root holding a GIF view, an image, a cancel
 * control, a confirm control and a content text. Both inflate methods inflate the layout
 * unattached, optionally add it to the given parent, and hand the root to bind. bind looks up the
 * five children by id in order, throws naming the first one missing, and otherwise builds an
 * immutable holder of the six views.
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

import com.hjq.shape.view.ShapeTextView;
import com.gardetor.voice.R;

import pl.droidsonroids.gif.GifImageView;

/**
 * The field types follow the layout, not the names: tvConfirm is an ImageView, so text setters are
 * not available on it.
 */
public final class DialogCustomMakingBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * A GifImageView from the droidsonroids gif library, which can play animated GIF drawables.
   */
  @NonNull
  public final GifImageView gifImageView;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ShapeTextView tvCancel;

  @NonNull
  public final ImageView tvConfirm;

  @NonNull
  public final TextView tvContent;

  public DialogCustomMakingBinding(@NonNull ConstraintLayout rootView,
      @NonNull GifImageView gifImageView, @NonNull ImageView imageView2,
      @NonNull ShapeTextView tvCancel, @NonNull ImageView tvConfirm, @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.gifImageView = gifImageView;
    this.imageView2 = imageView2;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCustomMakingBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the returned root is detached until the caller adds it, for example
    // as a dialog's content view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCustomMakingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false makes the inflater return the layout's root, which is what bind
    // expects.
    View root = inflater.inflate(R.layout.dialog_custom_making, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCustomMakingBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Any failed lookup breaks out with id set to the missing view's id; success returns inside
    // the block.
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

      id = R.id.tvCancel;
      ShapeTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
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

      // The cast throws ClassCastException if the layout's top view is not a ConstraintLayout.
      return new DialogCustomMakingBinding((ConstraintLayout) rootView, gifImageView, imageView2,
          tvCancel, tvConfirm, tvContent);
    }
    // Converts the id into its resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the update_dialog layout: a ConstraintLayout root with two ImageViews, a ProgressBar, six
 * TextViews and two ShapeTextViews, all required. inflate builds the tree without attaching it,
 * optionally adds it to parent, and hands the root to bind. bind looks up the eleven children in a
 * fixed order. It returns a holder of final references, or throws a NullPointerException naming
 * the first missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.view.ShapeTextView;
import com.gardetor.voice.R;

public final class UpdateDialogBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView iconImageView;

  @NonNull
  public final ImageView closeImage;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView versionLabel;

  @NonNull
  public final TextView sizeLabel;

  @NonNull
  public final TextView timeLabel;

  @NonNull
  public final TextView currentVersionText;

  @NonNull
  public final ShapeTextView closeButton;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final ShapeTextView updateButton;

  /**
   * Twelve parameters: the root first, then the children in the order bind resolves them. No
   * checks run here.
   */
  public UpdateDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView iconImageView, @NonNull ImageView closeImage,
      @NonNull ProgressBar progressBar, @NonNull TextView versionLabel,
      @NonNull TextView sizeLabel, @NonNull TextView timeLabel,
      @NonNull TextView currentVersionText, @NonNull ShapeTextView closeButton,
      @NonNull TextView contentText, @NonNull TextView nameText,
      @NonNull ShapeTextView updateButton) {
    this.rootView = rootView;
    this.iconImageView = iconImageView;
    this.closeImage = closeImage;
    this.progressBar = progressBar;
    this.versionLabel = versionLabel;
    this.sizeLabel = sizeLabel;
    this.timeLabel = timeLabel;
    this.currentVersionText = currentVersionText;
    this.closeButton = closeButton;
    this.contentText = contentText;
    this.nameText = nameText;
    this.updateButton = updateButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UpdateDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent layout parameters, and the caller must add it to a
    // hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UpdateDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root itself, which bind then casts.
    // attachToParent true with a null parent throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.update_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UpdateDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported by name.
    int id;
    missingId: {
      // The first six lookups map ids to fields: imageView17 to iconImageView, imageView30 to
      // closeImage, pb_update_progress to progressBar, and textView57, textView59 and textView61
      // to versionLabel, sizeLabel and timeLabel.
      id = R.id.imageView17;
      ImageView iconImageView = ViewBindings.findChildViewById(rootView, id);
      if (iconImageView == null) {
        break missingId;
      }

      id = R.id.imageView30;
      ImageView closeImage = ViewBindings.findChildViewById(rootView, id);
      if (closeImage == null) {
        break missingId;
      }

      id = R.id.pb_update_progress;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.textView57;
      TextView versionLabel = ViewBindings.findChildViewById(rootView, id);
      if (versionLabel == null) {
        break missingId;
      }

      id = R.id.textView59;
      TextView sizeLabel = ViewBindings.findChildViewById(rootView, id);
      if (sizeLabel == null) {
        break missingId;
      }

      id = R.id.textView61;
      TextView timeLabel = ViewBindings.findChildViewById(rootView, id);
      if (timeLabel == null) {
        break missingId;
      }

      id = R.id.tvCurrentVersion;
      TextView currentVersionText = ViewBindings.findChildViewById(rootView, id);
      if (currentVersionText == null) {
        break missingId;
      }

      // The tv_update_ ids map to closeButton, contentText, nameText and updateButton. Both
      // buttons are typed ShapeTextView, so a plain TextView under either id fails with a
      // ClassCastException at the assignment.
      id = R.id.tv_update_close;
      ShapeTextView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.tv_update_content;
      TextView contentText = ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.tv_update_name;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.tv_update_update;
      ShapeTextView updateButton = ViewBindings.findChildViewById(rootView, id);
      if (updateButton == null) {
        break missingId;
      }

      // Every lookup succeeded, so each argument is non-null. The root cast fails if the layout
      // root is not a ConstraintLayout.
      return new UpdateDialogBinding((ConstraintLayout) rootView, iconImageView, closeImage,
          progressBar, versionLabel, sizeLabel, timeLabel, currentVersionText, closeButton,
          contentText, nameText, updateButton);
    }
    // id still holds the lookup that broke out, for example tvCurrentVersion if the first six were
    // found but it was not. The message carries its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the dialog_comment layout: a ConstraintLayout root, three ShapeImageViews and a TextView.
 * bind resolves the four children in a fixed order, stopping at the first one not found and
 * throwing with its resource name, so bind only returns a fully populated binding. Both inflate
 * overloads inflate the layout detached and hand the root to bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.hjq.shape.view.ShapeImageView;
import com.gardetor.voice.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogCommentBinding implements ViewBinding{

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ShapeImageView imgAction;

  @NonNull
  public final TextView tvLabel;

  @NonNull
  public final ShapeImageView imgCancel;

  @NonNull
  public final ShapeImageView imgComment;

  public DialogCommentBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull ShapeImageView imgAction, @NonNull TextView tvLabel,
      @NonNull ShapeImageView imgCancel, @NonNull ShapeImageView imgComment) {
    this.rootLayout = rootLayout;
    this.imgAction = imgAction;
    this.tvLabel = tvLabel;
    this.imgCancel = imgCancel;
    this.imgComment = imgComment;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static DialogCommentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    missingId: {
      // Field names differ from their ids: imgAction reads imageView14, tvLabel textView45,
      // imgCancel tvCancel and imgComment tvComment, so renaming an id in the layout means editing
      // the matching line here.
      id = R.id.imageView14;
      ShapeImageView imgAction = ViewBindings.findChildViewById(rootView, id);
      if (imgAction == null) {
        break missingId;
      }

      id = R.id.textView45;
      TextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      // Although the id begins with tv, the view must be a ShapeImageView; a view of another type
      // under this id makes the assignment throw ClassCastException instead of reaching the
      // missing-id branch.
      id = R.id.tvCancel;
      ShapeImageView imgCancel = ViewBindings.findChildViewById(rootView, id);
      if (imgCancel == null) {
        break missingId;
      }

      id = R.id.tvComment;
      ShapeImageView imgComment = ViewBindings.findChildViewById(rootView, id);
      if (imgComment == null) {
        break missingId;
      }

      return new DialogCommentBinding((ConstraintLayout) rootView, imgAction, tvLabel, imgCancel,
          imgComment);
    }
    // This is reached only through a break, and id then holds the last id tried, which is the one
    // that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static DialogCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}

/*
 * Binds the close icon and the delete and rename text views of the dialog_worker_more layout to
 * fields, beside its ShapeConstraintLayout root. Both inflate overloads inflate that layout and
 * defer to bind, which resolves ivClose, tv_worker_delete and tv_worker_rename in that order. The
 * object is constructed only if all three are present; otherwise a NullPointerException names the
 * first missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.hjq.shape.layout.ShapeConstraintLayout;
import com.gardetor.voice.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class WorkerMoreDialogBinding implements ViewBinding {
  @NonNull
  public final ShapeConstraintLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvWorkerDelete;

  @NonNull
  public final TextView tvWorkerRename;

  /**
   * Assigns the references unchecked; bind is the path that guarantees each is non-null.
   */
  public WorkerMoreDialogBinding(@NonNull ShapeConstraintLayout rootView,
      @NonNull ImageView ivClose, @NonNull TextView tvWorkerDelete,
      @NonNull TextView tvWorkerRename) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.tvWorkerDelete = tvWorkerDelete;
    this.tvWorkerRename = tvWorkerRename;
  }

  @NonNull
  public ShapeConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WorkerMoreDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent lets the root receive layout params from it. The root is added to parent only
   * when attachToParent is true, which requires a non-null parent.
   */
  @NonNull
  public static WorkerMoreDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_worker_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Example: with tv_worker_delete absent, ivClose resolves and the second lookup breaks with id
   * set to R.id.tv_worker_delete, so tv_worker_rename is never searched.
   */
  @NonNull
  public static WorkerMoreDialogBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tv_worker_delete;
      TextView tvWorkerDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvWorkerDelete == null) {
        break missingId;
      }

      id = R.id.tv_worker_rename;
      TextView tvWorkerRename = ViewBindings.findChildViewById(rootView, id);
      if (tvWorkerRename == null) {
        break missingId;
      }

      // The root is cast to ShapeConstraintLayout here, after every child lookup succeeded.
      return new WorkerMoreDialogBinding((ShapeConstraintLayout) rootView, ivClose, tvWorkerDelete,
          tvWorkerRename);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.hjq.shape.layout.ShapeConstraintLayout;
import com.gardetor.voice.R;

import p4.b_2;
import p4.c_2;
import x.p0_2;
import x.r0_2;

/**
 * Binding for dialog_worker_more. Its root must be a ShapeConstraintLayout and all three children
 * must exist, or bind throws.
 */
public final class WorkerMoreDialogBinding implements b_2 {
  @p0_2
  public final ShapeConstraintLayout rootView;

  @p0_2
  public final ImageView ivClose;

  @p0_2
  public final TextView tvWorkerDelete;

  @p0_2
  public final TextView tvWorkerRename;

  public WorkerMoreDialogBinding(@p0_2 ShapeConstraintLayout rootView,
      @p0_2 ImageView ivClose, @p0_2 TextView tvWorkerDelete,
      @p0_2 TextView tvWorkerRename) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.tvWorkerDelete = tvWorkerDelete;
    this.tvWorkerRename = tvWorkerRename;
  }

  @p0_2
  public ShapeConstraintLayout getRoot() {
    return rootView;
  }

  @Override
  @p0_2
  public View e() {
    return rootView;
  }

  @p0_2
  public static WorkerMoreDialogBinding inflate(@p0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot is always false here; attaching is a separate addView, which needs a non-null
   * parent when attachToParent is true.
   */
  @p0_2
  public static WorkerMoreDialogBinding inflate(@p0_2 LayoutInflater inflater,
      @r0_2 ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_worker_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks ivClose, then tv_worker_delete, then tv_worker_rename. The exception names only the
   * first one not found.
   */
  @p0_2
  public static WorkerMoreDialogBinding bind(@p0_2 View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      id = R.id.ivClose;
      ImageView ivClose = c_2.a(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tv_worker_delete;
      TextView tvWorkerDelete = c_2.a(rootView, id);
      if (tvWorkerDelete == null) {
        break missingId;
      }

      id = R.id.tv_worker_rename;
      TextView tvWorkerRename = c_2.a(rootView, id);
      if (tvWorkerRename == null) {
        break missingId;
      }

      // Runs only after all three lookups succeed. A root of another type throws
      // ClassCastException here.
      return new WorkerMoreDialogBinding((ShapeConstraintLayout) rootView, ivClose, tvWorkerDelete,
          tvWorkerRename);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

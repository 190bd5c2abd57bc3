/*
 * Wraps a dialog layout whose LinearLayout root holds a close image, a ShapeTextView and a message
 * text. The inflate methods inflate the layout unattached, attach it to the parent only when
 * asked, and pass the root to bind. bind finds the three children by id in order and throws a
 * NullPointerException naming the first missing id, so a successful binding always holds all three
 * views.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.view.ShapeTextView;
import com.gardetor.voice.R;

public final class DialogReportStoragePermissionRequestBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Named with an m prefix like a member field, but it is a child view bound from the id
   * mImageClose.
   */
  @NonNull
  public final ImageView mImageClose;

  @NonNull
  public final ShapeTextView mOpenPermissionTv;

  /**
   * Bound from the id tv_msg.
   */
  @NonNull
  public final TextView tvMsg;

  public DialogReportStoragePermissionRequestBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView mImageClose, @NonNull ShapeTextView mOpenPermissionTv,
      @NonNull TextView tvMsg) {
    this.rootView = rootView;
    this.mImageClose = mImageClose;
    this.mOpenPermissionTv = mOpenPermissionTv;
    this.tvMsg = tvMsg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogReportStoragePermissionRequestBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Leaves the inflated root detached; the caller must attach it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogReportStoragePermissionRequestBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so that the returned view is the layout root, not the parent.
    View root = inflater.inflate(R.layout.dialog_report_storage_permission_request, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogReportStoragePermissionRequestBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // A break leaves id holding the failed lookup; reaching the return means all three were found.
    missingId: {
      id = R.id.mImageClose;
      ImageView mImageClose = ViewBindings.findChildViewById(rootView, id);
      if (mImageClose == null) {
        break missingId;
      }

      id = R.id.mOpenPermissionTv;
      ShapeTextView mOpenPermissionTv = ViewBindings.findChildViewById(rootView, id);
      if (mOpenPermissionTv == null) {
        break missingId;
      }

      id = R.id.tv_msg;
      TextView tvMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvMsg == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the layout's top view is not a LinearLayout.
      return new DialogReportStoragePermissionRequestBinding((LinearLayout) rootView, mImageClose,
          mOpenPermissionTv, tvMsg);
    }
    // Resolves the id to its resource name so the exception names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps dialog_record_permission_request, whose root is a LinearLayout holding a close ImageView,
 * a ShapeTextView for opening the permission and a message TextView. bind checks the three ids in
 * order and either builds the binding or throws with the first missing id's name. The inflate
 * overloads route through bind, so a binding they return has every field set.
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
import com.hjq.shape.view.ShapeTextView;
import com.gardetor.voice.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogRecordPermissionRequestBinding implements ViewBinding{

  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final ShapeTextView tvOpenPermission;

  @NonNull
  public final TextView tvMsg;

  public DialogRecordPermissionRequestBinding(@NonNull LinearLayout rootLayout,
      @NonNull ImageView imgClose, @NonNull ShapeTextView tvOpenPermission,
      @NonNull TextView tvMsg) {
    this.rootLayout = rootLayout;
    this.imgClose = imgClose;
    this.tvOpenPermission = tvOpenPermission;
    this.tvMsg = tvMsg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static DialogRecordPermissionRequestBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    missingId: {
      // Lookup order is imgClose, tvOpenPermission, tvMsg, and only the first absent id in this
      // order is reported: if both mOpenPermissionTv and tv_msg are missing, the error names
      // mOpenPermissionTv.
      id = R.id.mImageClose;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.mOpenPermissionTv;
      ShapeTextView tvOpenPermission = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenPermission == null) {
        break missingId;
      }

      id = R.id.tv_msg;
      TextView tvMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvMsg == null) {
        break missingId;
      }

      // A root that is not a LinearLayout makes this cast throw ClassCastException.
      return new DialogRecordPermissionRequestBinding((LinearLayout) rootView, imgClose,
          tvOpenPermission, tvMsg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static DialogRecordPermissionRequestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRecordPermissionRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflated root stays detached at first; with attachToParent true it is added to parent,
    // which must then be non-null.
    View root = inflater.inflate(R.layout.dialog_record_permission_request, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}

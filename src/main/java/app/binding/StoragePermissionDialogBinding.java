/*
 * Turns the dialog_storage_permission_request layout into a typed holder for its LinearLayout root
 * and three children. inflate builds the tree and passes its root to bind, which resolves
 * mImageClose, mOpenPermissionTv and tv_msg in that order. bind either returns the binding or
 * throws a NullPointerException naming the first absent id. FloatPermissionDialogBinding uses the
 * same ids and field types against its own layout.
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

public final class StoragePermissionDialogBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView imageClose;

  @NonNull
  public final ShapeTextView openPermissionTv;

  @NonNull
  public final TextView tvMsg;

  public StoragePermissionDialogBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageClose, @NonNull ShapeTextView openPermissionTv,
      @NonNull TextView tvMsg) {
    this.rootView = rootView;
    this.imageClose = imageClose;
    this.openPermissionTv = openPermissionTv;
    this.tvMsg = tvMsg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StoragePermissionDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_ attributes give no LayoutParams until a container
    // adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StoragePermissionDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate with attachToRoot false returns the inflated view itself rather than parent, and
    // bind casts that view. When attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.dialog_storage_permission_request, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StoragePermissionDialogBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one is named in the exception.
    int id;
    missingId: {
      // If more than one id is absent, only the first in this order is reported; with both
      // mImageClose and tv_msg missing, the message names mImageClose.
      id = R.id.mImageClose;
      ImageView imageClose = ViewBindings.findChildViewById(rootView, id);
      if (imageClose == null) {
        break missingId;
      }

      id = R.id.mOpenPermissionTv;
      ShapeTextView openPermissionTv = ViewBindings.findChildViewById(rootView, id);
      if (openPermissionTv == null) {
        break missingId;
      }

      id = R.id.tv_msg;
      TextView tvMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvMsg == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast. The field names drop the m prefix or the
      // underscore of the ids they came from.
      return new StoragePermissionDialogBinding((LinearLayout) rootView, imageClose,
          openPermissionTv, tvMsg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

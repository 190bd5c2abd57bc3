/*
 * Exposes the dialog_float_permission_request layout's LinearLayout root and three of its children
 * as typed fields. inflate produces the tree and passes its root to bind. bind looks the children
 * up in a fixed order and either builds the binding or throws a NullPointerException naming the
 * first absent id. StoragePermissionDialogBinding looks up the same three ids against a different
 * layout.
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

public final class FloatPermissionDialogBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView imageClose;

  @NonNull
  public final ShapeTextView openPermissionTv;

  @NonNull
  public final TextView tvMsg;

  public FloatPermissionDialogBinding(@NonNull LinearLayout rootView,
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
  public static FloatPermissionDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes yield no LayoutParams until some container
    // adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FloatPermissionDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the inflated root rather than parent. A caller that
    // asks for attachment must supply a non-null parent, or addView throws.
    View root = inflater.inflate(R.layout.dialog_float_permission_request, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FloatPermissionDialogBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one is named in the exception.
    int id;
    missingId: {
      // Ids and field names differ: imageClose comes from mImageClose, openPermissionTv from
      // mOpenPermissionTv, and tvMsg from tv_msg. Renaming an id therefore means editing these
      // lookups.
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

      return new FloatPermissionDialogBinding((LinearLayout) rootView, imageClose, openPermissionTv,
          tvMsg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

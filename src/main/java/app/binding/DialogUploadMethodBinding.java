/*
 * Binds the dialog_upload_method layout: inflate creates the views and bind resolves one ImageView
 * and three TextViews under a ShapeConstraintLayout root. The resolved views go into final fields
 * through the constructor. A null lookup ends bind with a NullPointerException naming that view's
 * resource id, so a binding that is returned has every field set.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeConstraintLayout;
import com.gardetor.voice.R;

public final class DialogUploadMethodBinding implements ViewBinding {
  @NonNull
  public final ShapeConstraintLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvUploadImport;

  @NonNull
  public final TextView tvUploadRecord;

  @NonNull
  public final TextView tvUploadTitle;

  public DialogUploadMethodBinding(@NonNull ShapeConstraintLayout rootView,
      @NonNull ImageView ivClose, @NonNull TextView tvUploadImport, @NonNull TextView tvUploadRecord,
      @NonNull TextView tvUploadTitle) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.tvUploadImport = tvUploadImport;
    this.tvUploadRecord = tvUploadRecord;
    this.tvUploadTitle = tvUploadTitle;
  }

  @Override
  @NonNull
  public ShapeConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUploadMethodBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no container layout params and is attached
    // nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUploadMethodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching happens before bind runs. If bind then throws because a child is missing, the root
    // has already been added to parent.
    View root = inflater.inflate(R.layout.dialog_upload_method, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUploadMethodBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // Lookups run in a fixed order, so when several views are missing only the first is reported;
    // for example, a missing ivClose hides any missing text views.
    missingId: {
      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tv_upload_import;
      TextView tvUploadImport = ViewBindings.findChildViewById(rootView, id);
      if (tvUploadImport == null) {
        break missingId;
      }

      id = R.id.tv_upload_record;
      TextView tvUploadRecord = ViewBindings.findChildViewById(rootView, id);
      if (tvUploadRecord == null) {
        break missingId;
      }

      id = R.id.tv_upload_title;
      TextView tvUploadTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvUploadTitle == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed; the root cast throws ClassCastException if the
      // layout's root is not a ShapeConstraintLayout.
      return new DialogUploadMethodBinding((ShapeConstraintLayout) rootView, ivClose, tvUploadImport,
          tvUploadRecord, tvUploadTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName turns the int id back into its package:type/entry form, so the message names
    // the view rather than a bare number.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

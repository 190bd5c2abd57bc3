package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.hjq.shape.layout.ShapeConstraintLayout;
import com.gardetor.voice.R;

import p4.b_2;
import p4.c_2;
import x.p0_2;
import x.r0_2;

/**
 * Root is a ShapeConstraintLayout, not a plain ConstraintLayout, so dialog_permission has to keep
 * that root type for bind to succeed.
 */
public final class PermissionDialogBinding implements b_2 {
  @p0_2
  public final ShapeConstraintLayout rootView;

  @p0_2
  public final TextView tvPermissionDesc;

  @p0_2
  public final TextView tvPermissionTitle;

  public PermissionDialogBinding(@p0_2 ShapeConstraintLayout rootView,
      @p0_2 TextView tvPermissionDesc, @p0_2 TextView tvPermissionTitle) {
    this.rootView = rootView;
    this.tvPermissionDesc = tvPermissionDesc;
    this.tvPermissionTitle = tvPermissionTitle;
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
  public static PermissionDialogBinding inflate(@p0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The view is added to parent separately. attachToParent true needs a non-null parent, or
   * addView throws NullPointerException.
   */
  @p0_2
  public static PermissionDialogBinding inflate(@p0_2 LayoutInflater inflater,
      @r0_2 ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_permission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Two lookups in order; the first miss ends the search and throws with that id's resource name.
   */
  @p0_2
  public static PermissionDialogBinding bind(@p0_2 View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      id = R.id.tvPermissionDesc;
      TextView tvPermissionDesc = c_2.a(rootView, id);
      if (tvPermissionDesc == null) {
        break missingId;
      }

      id = R.id.tvPermissionTitle;
      TextView tvPermissionTitle = c_2.a(rootView, id);
      if (tvPermissionTitle == null) {
        break missingId;
      }

      return new PermissionDialogBinding((ShapeConstraintLayout) rootView, tvPermissionDesc,
          tvPermissionTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

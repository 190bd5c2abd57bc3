/*
 * Wraps the dialog_switch_language layout in typed fields under a ConstraintLayout root:
 * imageView12, ivClose and ivSwitchConfirm as ImageViews, and tvContent as a TextView. inflate
 * produces the tree and calls bind. bind looks up the four ids in declaration order and fails with
 * the resource name of the first one absent, so a returned binding is always complete.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.gardetor.voice.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class DialogSwitchLanguageBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView12;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivSwitchConfirm;

  /**
   * The dialog's only TextView. Because it is looked up last, it is reported as missing only when
   * all three images are present.
   */
  @NonNull
  public final TextView tvContent;

  public DialogSwitchLanguageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageView12, @NonNull ImageView ivClose,
      @NonNull ImageView ivSwitchConfirm, @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.imageView12 = imageView12;
    this.ivClose = ivClose;
    this.ivSwitchConfirm = ivSwitchConfirm;
    this.tvContent = tvContent;
  }

  /**
   * Typed access to the same root that getRoot returns.
   */
  @NonNull
  public ConstraintLayout getRootLayout() {
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSwitchLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSwitchLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // No attachment happens during inflation. parent, if given, only shapes the layout params
    // until the addView call below.
    View root = inflater.inflate(R.layout.dialog_switch_language, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSwitchLanguageBinding bind(@NonNull View rootView) {
    int id;
    // For example, a layout lacking ivSwitchConfirm breaks after the third lookup, leaving id at
    // R.id.ivSwitchConfirm.
    missingId: {
      id = R.id.imageView12;
      ImageView imageView12 = ViewBindings.findChildViewById(rootView, id);
      if (imageView12 == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivSwitchConfirm;
      ImageView ivSwitchConfirm = ViewBindings.findChildViewById(rootView, id);
      if (ivSwitchConfirm == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      return new DialogSwitchLanguageBinding((ConstraintLayout) rootView, imageView12, ivClose,
          ivSwitchConfirm, tvContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Fails immediately on the missing view, rather than later when the view is first used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

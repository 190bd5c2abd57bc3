/*
 * Binds the layout_no_worker layout, a ConstraintLayout root with two required TextViews, to final
 * fields. inflate forwards the root to bind, which throws a NullPointerException naming the first
 * missing ID and otherwise builds the binding.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardetor.voice.R;

public final class LayoutNoWorkerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView textView16;

  @NonNull
  public final TextView tvClipTimeTip;

  /**
   * Stores the root and both text views without checks; bind ensures none is null.
   */
  public LayoutNoWorkerBinding(@NonNull ConstraintLayout rootView, @NonNull TextView textView16,
      @NonNull TextView tvClipTimeTip) {
    this.rootView = rootView;
    this.textView16 = textView16;
    this.tvClipTimeTip = tvClipTimeTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNoWorkerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNoWorkerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the layout root; attaching to parent happens below, and only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.layout_no_worker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNoWorkerBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required child view that is missing.
    int id;
    // id is updated before each lookup; if both views are missing, textView16 is reported because
    // it is checked first.
    missingId: {
      id = R.id.textView16;
      TextView textView16 = ViewBindings.findChildViewById(rootView, id);
      if (textView16 == null) {
        break missingId;
      }

      id = R.id.tvClipTimeTip;
      TextView tvClipTimeTip = ViewBindings.findChildViewById(rootView, id);
      if (tvClipTimeTip == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new LayoutNoWorkerBinding((ConstraintLayout) rootView, textView16, tvClipTimeTip);
    }
    // Reached only through a break; the numeric ID becomes its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the dialog_send_type layout, whose root is a ShapeConstraintLayout holding a ShapeView and
 * two ShapeTextViews looked up by id. inflate builds the tree detached and optionally attaches it.
 * bind then checks each child in turn and returns a holder of final fields, or throws naming the
 * first absent id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.view.ShapeTextView;
import com.hjq.shape.view.ShapeView;
import com.gardetor.voice.R;

public final class DialogSendTypeBinding implements ViewBinding {
  @NonNull
  public final ShapeConstraintLayout rootView;

  @NonNull
  public final ShapeView contentBackground;

  @NonNull
  public final ShapeTextView sendQQ;

  @NonNull
  public final ShapeTextView sendWx;

  public DialogSendTypeBinding(@NonNull ShapeConstraintLayout rootView,
      @NonNull ShapeView contentBackground, @NonNull ShapeTextView sendQQ,
      @NonNull ShapeTextView sendWx) {
    this.rootView = rootView;
    this.contentBackground = contentBackground;
    this.sendQQ = sendQQ;
    this.sendWx = sendWx;
  }

  @Override
  @NonNull
  public ShapeConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSendTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSendTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout root instead of parent, so the cast in
    // bind applies to the right object.
    View root = inflater.inflate(R.layout.dialog_send_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSendTypeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported by name.
    int id;
    missingId: {
      // contentBackground is the view with id textView66. The lookups run in the order textView66,
      // tvSendQQ, tvSendWx, and the first absent one ends the block.
      id = R.id.textView66;
      ShapeView contentBackground = ViewBindings.findChildViewById(rootView, id);
      if (contentBackground == null) {
        break missingId;
      }

      id = R.id.tvSendQQ;
      ShapeTextView sendQQ = ViewBindings.findChildViewById(rootView, id);
      if (sendQQ == null) {
        break missingId;
      }

      id = R.id.tvSendWx;
      ShapeTextView sendWx = ViewBindings.findChildViewById(rootView, id);
      if (sendWx == null) {
        break missingId;
      }

      // The root cast requires a ShapeConstraintLayout root. getRoot returns that same object with
      // that type.
      return new DialogSendTypeBinding((ShapeConstraintLayout) rootView, contentBackground, sendQQ,
          sendWx);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

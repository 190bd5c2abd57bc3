/*
 * Binds the wait_dialog layout, a CardView root with a single SmartTextView. inflate builds the
 * tree and calls bind, which looks up tv_wait_message and throws with that id's resource name if
 * it is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.cardview.widget.CardView;

import com.gardetor.voice.R;
import com.gardetor.widget.view.SmartTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class WaitDialogBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final SmartTextView tvWaitMessage;

  public WaitDialogBinding(@NonNull CardView rootView, @NonNull SmartTextView tvWaitMessage) {
    this.rootView = rootView;
    this.tvWaitMessage = tvWaitMessage;
  }

  /**
   * Returns the root typed as CardView; it is the same object that getRoot returns as a View.
   */
  @NonNull
  public CardView getRootLayout() {
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WaitDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WaitDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. Attaching is left to addView and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.wait_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WaitDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_wait_message;
      SmartTextView tvWaitMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvWaitMessage == null) {
        break missingId;
      }

      // The cast assumes the inflated root is a CardView.
      return new WaitDialogBinding((CardView) rootView, tvWaitMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only when tv_wait_message is missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

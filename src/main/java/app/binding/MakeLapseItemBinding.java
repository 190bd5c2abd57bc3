/*
 * Binds item_make_lapse, a ConstraintLayout root with one TextView, into a small holder. inflate
 * and inflateWithParent create the view and pass it to bind, which can also be used on a root made
 * elsewhere.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.gardetor.voice.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class MakeLapseItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView messageText;

  public MakeLapseItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView messageText) {
    this.rootView = rootView;
    this.messageText = messageText;
  }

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
  public static MakeLapseItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateWithParent(inflater, null, false);
  }

  @NonNull
  public static MakeLapseItemBinding inflateWithParent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used for layout params only. When attachToParent is true, parent must be non-null
    // because addView is called on it.
    View root = inflater.inflate(R.layout.item_make_lapse, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MakeLapseItemBinding bind(@NonNull View rootView) {
    // With only one required child, no labeled block is needed. A missing textView56 throws at
    // once with its resource name, and a root that is not a ConstraintLayout throws
    // ClassCastException at the cast below.
    TextView messageText = ViewBindings.findChildViewById(rootView, R.id.textView56);
    if (messageText == null) {
      String missingId = rootView.getResources().getResourceName(R.id.textView56);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return new MakeLapseItemBinding((ConstraintLayout) rootView, messageText);
  }
}

/*
 * Binds R.layout.item_record_sample, a ConstraintLayout root with one TextView found under the id
 * tvSample. inflate creates the view tree and bind wraps it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.gardetor.voice.R;

import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class ItemRecordSampleBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView tvSample;

  public ItemRecordSampleBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull TextView tvSample) {
    this.rootLayout = rootLayout;
    this.tvSample = tvSample;
  }

  @NonNull
  public ConstraintLayout getRootLayout() {
    return rootLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ItemRecordSampleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecordSampleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a non-null parent and false, the root gets layout params built for that parent but
    // stays detached; addView below attaches it only on request.
    View root = inflater.inflate(R.layout.item_record_sample, parent, false);
    // Requires a non-null parent when true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecordSampleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The only lookup: if it fails, id still holds R.id.tvSample and the exception names it.
      id = R.id.tvSample;
      TextView tvSample = ViewBindings.findChildViewById(rootView, id);
      if (tvSample == null) {
        break missingId;
      }

      // The root is cast after the lookup, so a root of another class throws ClassCastException
      // here.
      return new ItemRecordSampleBinding((ConstraintLayout) rootView, tvSample);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

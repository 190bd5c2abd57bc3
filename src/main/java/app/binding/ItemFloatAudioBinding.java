/*
 * Wraps the floating-audio item layout: an ImageView and two ShapeTextViews under a
 * ConstraintLayout root. inflate creates the item from R.layout.item_float_audio, optionally adds
 * it to a parent, and passes the root to bind. bind fails on the first missing id and otherwise
 * returns the filled binding.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.hjq.shape.view.ShapeTextView;
import com.gardetor.voice.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class ItemFloatAudioBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivAudio;

  @NonNull
  public final ShapeTextView tvFloatName;

  @NonNull
  public final ShapeTextView tvUse;

  public ItemFloatAudioBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivAudio,
      @NonNull ShapeTextView tvFloatName, @NonNull ShapeTextView tvUse) {
    this.rootView = rootView;
    this.ivAudio = ivAudio;
    this.tvFloatName = tvFloatName;
    this.tvUse = tvUse;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFloatAudioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFloatAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the inflater returns the item root itself whether or not it is
    // then added to parent. That root is what bind needs.
    View root = inflater.inflate(R.layout.item_float_audio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFloatAudioBinding bind(@NonNull View rootView) {
    // Each required child is looked up in order; the first missing one is reported.
    int id;
    // Three lookups run in the order ivAudio, tvFloatName, tvUse. For example, a layout lacking
    // only tvUse passes the first two checks and reports tvUse.
    missingId: {
      id = R.id.ivAudio;
      ImageView ivAudio = ViewBindings.findChildViewById(rootView, id);
      if (ivAudio == null) {
        break missingId;
      }

      id = R.id.tvFloatName;
      ShapeTextView tvFloatName = ViewBindings.findChildViewById(rootView, id);
      if (tvFloatName == null) {
        break missingId;
      }

      id = R.id.tvUse;
      ShapeTextView tvUse = ViewBindings.findChildViewById(rootView, id);
      if (tvUse == null) {
        break missingId;
      }

      // The cast requires the item layout's root to be a ConstraintLayout; any other root throws
      // ClassCastException here.
      return new ItemFloatAudioBinding((ConstraintLayout) rootView, ivAudio, tvFloatName, tvUse);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

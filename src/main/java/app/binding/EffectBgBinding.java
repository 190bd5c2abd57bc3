/*
 * Binds the fragment_effect_bg layout's two RecyclerViews, a ShapeTextView and a TextView, plus
 * its ShapeConstraintLayout root, to final fields. Both inflate overloads end in bind, which
 * fetches each child in order. It either returns a complete binding or throws for the first id it
 * cannot find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.view.ShapeTextView;
import com.gardetor.voice.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class EffectBgBinding implements ViewBinding {
  @NonNull
  public final ShapeConstraintLayout rootView;

  @NonNull
  public final RecyclerView materialList;

  @NonNull
  public final RecyclerView localAudioList;

  @NonNull
  public final ShapeTextView addAudioButton;

  @NonNull
  public final TextView titleText;

  public EffectBgBinding(@NonNull ShapeConstraintLayout rootView,
      @NonNull RecyclerView materialList, @NonNull RecyclerView localAudioList,
      @NonNull ShapeTextView addAudioButton, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.materialList = materialList;
    this.localAudioList = localAudioList;
    this.addAudioButton = addAudioButton;
    this.titleText = titleText;
  }

  /**
   * Returns the same object as getRoot, typed as ShapeConstraintLayout so callers need no cast.
   */
  @NonNull
  public ShapeConstraintLayout getRootLayout() {
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static EffectBgBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from its layout_ attributes, so whoever adds
    // it to a hierarchy later must supply them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EffectBgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used here only to build layout params, and attaching is left to
    // attachToParent. Because addView is called on parent, it must be non-null when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.fragment_effect_bg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EffectBgBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id first, so a break reports the view that was missing. With
    // rcv_local_audio absent, id is R.id.rcv_local_audio and the message ends in
    // id/rcv_local_audio.
    missingId: {
      id = R.id.rcv_bg_material;
      RecyclerView materialList = ViewBindings.findChildViewById(rootView, id);
      if (materialList == null) {
        break missingId;
      }

      id = R.id.rcv_local_audio;
      RecyclerView localAudioList = ViewBindings.findChildViewById(rootView, id);
      if (localAudioList == null) {
        break missingId;
      }

      id = R.id.stv_add_audio;
      ShapeTextView addAudioButton = ViewBindings.findChildViewById(rootView, id);
      if (addAudioButton == null) {
        break missingId;
      }

      id = R.id.textView35;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // This root cast throws ClassCastException if the layout's root is not a
      // ShapeConstraintLayout.
      return new EffectBgBinding((ShapeConstraintLayout) rootView, materialList, localAudioList,
          addAudioButton, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

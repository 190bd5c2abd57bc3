/*
 * Binds the fragment_effect_nearby layout, whose only required child is one RecyclerView under a
 * ShapeConstraintLayout root. Either inflate creates the view and hands it to bind, or bind wraps
 * a root the caller already has. A missing child ends in a NullPointerException naming its id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.hjq.shape.layout.ShapeConstraintLayout;
import com.gardetor.voice.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class EffectNearbyBinding implements ViewBinding {
  @NonNull
  public final ShapeConstraintLayout rootView;

  @NonNull
  public final RecyclerView materialList;

  public EffectNearbyBinding(@NonNull ShapeConstraintLayout rootView,
      @NonNull RecyclerView materialList) {
    this.rootView = rootView;
    this.materialList = materialList;
  }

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
  public static EffectNearbyBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the three-argument overload with no parent, so the root is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EffectNearbyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only. Adding to it is done just below and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_effect_nearby, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EffectNearbyBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, the block exits only when rcv_nearby_material is absent, so the error
    // always names that id.
    missingId: {
      id = R.id.rcv_nearby_material;
      RecyclerView materialList = ViewBindings.findChildViewById(rootView, id);
      if (materialList == null) {
        break missingId;
      }

      return new EffectNearbyBinding((ShapeConstraintLayout) rootView, materialList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

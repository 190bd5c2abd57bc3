package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.hjq.shape.view.ShapeTextView;
import com.gardetor.voice.R;

import p4.b_2;
import p4.c_2;
import x.p0_2;
import x.r0_2;

/**
 * Holds the single child of R.layout.item_channel together with its ConstraintLayout root.
 */
public final class ItemChannelBinding implements b_2 {
  @p0_2
  public final ConstraintLayout rootView;

  @p0_2
  public final ShapeTextView tvChannelName;

  public ItemChannelBinding(@p0_2 ConstraintLayout rootView,
      @p0_2 ShapeTextView tvChannelName) {
    this.rootView = rootView;
    this.tvChannelName = tvChannelName;
  }

  @p0_2
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @Override
  @p0_2
  public View e() {
    return rootView;
  }

  @p0_2
  public static ItemChannelBinding inflate(@p0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @p0_2
  public static ItemChannelBinding inflate(@p0_2 LayoutInflater inflater,
      @r0_2 ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand below, so bind always gets the item root rather than the parent.
    View root = inflater.inflate(R.layout.item_channel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Fails with the name of tvChannelName if it is absent. Fails with ClassCastException if the
   * root is not a ConstraintLayout.
   */
  @p0_2
  public static ItemChannelBinding bind(@p0_2 View rootView) {
    // A missing view leaves the block with its id kept for the error below.
    int id;
    missingId: {
      id = R.id.tvChannelName;
      ShapeTextView tvChannelName = (ShapeTextView) c_2.a(rootView, id);
      if (tvChannelName == null) {
        break missingId;
      }

      return new ItemChannelBinding((ConstraintLayout) rootView, tvChannelName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

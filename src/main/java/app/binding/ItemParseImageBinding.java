package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.gardetor.voice.R;

/**
 * Binds the item_parse_image layout: a ConstraintLayout root and one required image view.
 */
public final class ItemParseImageBinding implements p4.b_2 {
  @x.p0_2
  public final ConstraintLayout rootView;

  @x.p0_2
  public final ImageView ivCover;

  public ItemParseImageBinding(@x.p0_2 ConstraintLayout rootView, @x.p0_2 ImageView ivCover) {
    this.rootView = rootView;
    this.ivCover = ivCover;
  }

  @x.p0_2
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @Override
  @x.p0_2
  public View e() {
    return rootView;
  }

  @x.p0_2
  public static ItemParseImageBinding inflate(@x.p0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @x.p0_2
  public static ItemParseImageBinding inflate(@x.p0_2 LayoutInflater inflater,
      @x.r0_2 ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_parse_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Fails with a NullPointerException naming ivCover if it is absent. A root that is not a
   * ConstraintLayout throws ClassCastException on return.
   */
  @x.p0_2
  public static ItemParseImageBinding bind(@x.p0_2 View rootView) {
    int id;
    missingId: {
      id = R.Id.ivCover;
      ImageView ivCover = (ImageView) p4.c_2.a(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      return new ItemParseImageBinding((ConstraintLayout) rootView, ivCover);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

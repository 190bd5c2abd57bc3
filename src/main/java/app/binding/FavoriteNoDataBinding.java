package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.gardetor.voice.R;

import p4.b_2;
import p4.c_2;
import x.p0_2;
import x.r0_2;

/**
 * Binding for layout_favorite_no_data, which holds a single required TextView.
 */
public final class FavoriteNoDataBinding implements b_2 {
  @p0_2
  public final ConstraintLayout rootView;

  @p0_2
  public final TextView tvClipTimeTip;

  public FavoriteNoDataBinding(@p0_2 ConstraintLayout rootView,
      @p0_2 TextView tvClipTimeTip) {
    this.rootView = rootView;
    this.tvClipTimeTip = tvClipTimeTip;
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
  public static FavoriteNoDataBinding inflate(@p0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A null parent with attachToParent true throws NullPointerException at addView.
   */
  @p0_2
  public static FavoriteNoDataBinding inflate(@p0_2 LayoutInflater inflater,
      @r0_2 ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_favorite_no_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * With one lookup, the reported id can only be tvClipTimeTip. The root must still be a
   * ConstraintLayout for the cast below.
   */
  @p0_2
  public static FavoriteNoDataBinding bind(@p0_2 View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      id = R.id.tvClipTimeTip;
      TextView tvClipTimeTip = c_2.a(rootView, id);
      if (tvClipTimeTip == null) {
        break missingId;
      }

      return new FavoriteNoDataBinding((ConstraintLayout) rootView, tvClipTimeTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

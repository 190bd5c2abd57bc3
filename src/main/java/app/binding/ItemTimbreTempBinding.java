package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.view.ShapeTextView;
import com.hjq.shape.view.ShapeView;
import com.gardetor.voice.R;

import pl.droidsonroids.gif.GifImageView;
import p4.b_2;
import p4.c_2;
import x.p0_2;
import x.r0_2;

/**
 * Holds the views of R.layout.item_timbre_temp. Here the root is a ShapeConstraintLayout.
 */
public final class ItemTimbreTempBinding implements b_2 {
  @p0_2
  public final ShapeConstraintLayout rootView;

  /**
   * Refers to the same object as rootView. It is not a separate child.
   */
  @p0_2
  public final ShapeConstraintLayout layout;

  @p0_2
  public final GifImageView gifImageView;

  @p0_2
  public final ImageView ivFavorite;

  @p0_2
  public final ImageView ivNew;

  @p0_2
  public final ShapeTextView ivTopEdit;

  @p0_2
  public final ImageView ivVoiceTempCover;

  @p0_2
  public final ImageView ivWaiver;

  @p0_2
  public final ShapeView svTempBg;

  @p0_2
  public final ShapeTextView tvVoiceTempName;

  public ItemTimbreTempBinding(@p0_2 ShapeConstraintLayout rootView,
      @p0_2 ShapeConstraintLayout layout, @p0_2 GifImageView gifImageView,
      @p0_2 ImageView ivFavorite, @p0_2 ImageView ivNew, @p0_2 ShapeTextView ivTopEdit,
      @p0_2 ImageView ivVoiceTempCover, @p0_2 ImageView ivWaiver,
      @p0_2 ShapeView svTempBg, @p0_2 ShapeTextView tvVoiceTempName) {
    this.rootView = rootView;
    this.layout = layout;
    this.gifImageView = gifImageView;
    this.ivFavorite = ivFavorite;
    this.ivNew = ivNew;
    this.ivTopEdit = ivTopEdit;
    this.ivVoiceTempCover = ivVoiceTempCover;
    this.ivWaiver = ivWaiver;
    this.svTempBg = svTempBg;
    this.tvVoiceTempName = tvVoiceTempName;
  }

  @p0_2
  public ShapeConstraintLayout getRoot() {
    return rootView;
  }

  @Override
  @p0_2
  public View e() {
    return rootView;
  }

  @p0_2
  public static ItemTimbreTempBinding inflate(@p0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @p0_2
  public static ItemTimbreTempBinding inflate(@p0_2 LayoutInflater inflater,
      @r0_2 ViewGroup parent, boolean attachToParent) {
    // Attach is false so inflate returns the item root. The parent is used only for LayoutParams
    // until the addView below.
    View root = inflater.inflate(R.layout.item_timbre_temp, parent, false);
    // A null parent with attachToParent true throws at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root type is checked first, then the children in order. The first absent child stops
   * binding.
   */
  @p0_2
  public static ItemTimbreTempBinding bind(@p0_2 View rootView) {
    // A missing view leaves the block with its id kept for the error below.
    int id;
    missingId: {
      // This cast runs before any lookup. A root of the wrong type throws ClassCastException even
      // when children are also missing, unlike the other bindings.
      ShapeConstraintLayout layout = (ShapeConstraintLayout) rootView;

      // With several views missing, only the first in this order is named.
      id = R.id.gifImageView;
      GifImageView gifImageView = (GifImageView) c_2.a(rootView, id);
      if (gifImageView == null) {
        break missingId;
      }

      id = R.id.ivFavorite;
      ImageView ivFavorite = (ImageView) c_2.a(rootView, id);
      if (ivFavorite == null) {
        break missingId;
      }

      id = R.id.ivNew;
      ImageView ivNew = (ImageView) c_2.a(rootView, id);
      if (ivNew == null) {
        break missingId;
      }

      id = R.id.ivTopEdit;
      ShapeTextView ivTopEdit = (ShapeTextView) c_2.a(rootView, id);
      if (ivTopEdit == null) {
        break missingId;
      }

      id = R.id.ivVoiceTempCover;
      ImageView ivVoiceTempCover = (ImageView) c_2.a(rootView, id);
      if (ivVoiceTempCover == null) {
        break missingId;
      }

      id = R.id.ivWaiver;
      ImageView ivWaiver = (ImageView) c_2.a(rootView, id);
      if (ivWaiver == null) {
        break missingId;
      }

      id = R.id.svTempBg;
      ShapeView svTempBg = (ShapeView) c_2.a(rootView, id);
      if (svTempBg == null) {
        break missingId;
      }

      id = R.id.tvVoiceTempName;
      ShapeTextView tvVoiceTempName = (ShapeTextView) c_2.a(rootView, id);
      if (tvVoiceTempName == null) {
        break missingId;
      }

      // Casting rootView again is safe here because the cast above has already passed.
      return new ItemTimbreTempBinding((ShapeConstraintLayout) rootView, layout, gifImageView,
          ivFavorite, ivNew, ivTopEdit, ivVoiceTempCover, ivWaiver, svTempBg, tvVoiceTempName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

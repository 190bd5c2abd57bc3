/*
 * Binds the timbre template item layout to its ShapeConstraintLayout root, a GIF view, several
 * image and text views, and a background shape view. inflate creates the item and delegates to
 * bind. bind casts the root first, then resolves seven children by id in order, and either builds
 * the binding or throws an exception naming the first id it could not find.
 */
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class ItemTimbreTempBinding implements ViewBinding {
  @NonNull
  public final ShapeConstraintLayout rootView;

  /**
   * This refers to the same object as rootView, because bind passes the cast root for both fields,
   * so it needs no lookup of its own.
   */
  @NonNull
  public final ShapeConstraintLayout layout;

  @NonNull
  public final GifImageView gifImageView;

  @NonNull
  public final ImageView ivFavorite;

  @NonNull
  public final ImageView ivNew;

  @NonNull
  public final ShapeTextView ivTopEdit;

  @NonNull
  public final ImageView ivVoiceTempCover;

  @NonNull
  public final ImageView ivWaiver;

  @NonNull
  public final ShapeView svTempBg;

  @NonNull
  public final ShapeTextView tvVoiceTempName;

  public ItemTimbreTempBinding(@NonNull ShapeConstraintLayout rootView,
      @NonNull ShapeConstraintLayout layout, @NonNull GifImageView gifImageView,
      @NonNull ImageView ivFavorite, @NonNull ImageView ivNew, @NonNull ShapeTextView ivTopEdit,
      @NonNull ImageView ivVoiceTempCover, @NonNull ImageView ivWaiver,
      @NonNull ShapeView svTempBg, @NonNull ShapeTextView tvVoiceTempName) {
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

  @NonNull
  public ShapeConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTimbreTempBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTimbreTempBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root gets the parent's layout params but is not attached here. addView attaches it when
    // requested, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_timbre_temp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTimbreTempBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id kept for the error below.
    int id;
    missingId: {
      // This cast runs before any id is assigned. A root that is not a ShapeConstraintLayout
      // therefore throws ClassCastException at once, without reaching the missing-view message.
      ShapeConstraintLayout layout = (ShapeConstraintLayout) rootView;

      // From here on, each id is stored before its lookup. With gifImageView and svTempBg both
      // absent, the error names gifImageView, because it is checked first.
      id = R.id.gifImageView;
      GifImageView gifImageView = (GifImageView) ViewBindings.findChildViewById(rootView, id);
      if (gifImageView == null) {
        break missingId;
      }

      id = R.id.ivFavorite;
      ImageView ivFavorite = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivFavorite == null) {
        break missingId;
      }

      id = R.id.ivNew;
      ImageView ivNew = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivNew == null) {
        break missingId;
      }

      id = R.id.ivTopEdit;
      ShapeTextView ivTopEdit = (ShapeTextView) ViewBindings.findChildViewById(rootView, id);
      if (ivTopEdit == null) {
        break missingId;
      }

      id = R.id.ivVoiceTempCover;
      ImageView ivVoiceTempCover = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivVoiceTempCover == null) {
        break missingId;
      }

      id = R.id.ivWaiver;
      ImageView ivWaiver = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivWaiver == null) {
        break missingId;
      }

      id = R.id.svTempBg;
      ShapeView svTempBg = (ShapeView) ViewBindings.findChildViewById(rootView, id);
      if (svTempBg == null) {
        break missingId;
      }

      id = R.id.tvVoiceTempName;
      ShapeTextView tvVoiceTempName = (ShapeTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvVoiceTempName == null) {
        break missingId;
      }

      // rootView is cast a second time for the first argument, and that cast yields the same
      // instance as layout, so the two fields are identical.
      return new ItemTimbreTempBinding((ShapeConstraintLayout) rootView, layout, gifImageView,
          ivFavorite, ivNew, ivTopEdit, ivVoiceTempCover, ivWaiver, svTempBg, tvVoiceTempName);
    }
    // The resource name is fully qualified, e.g. "<package>:id/tvVoiceTempName".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

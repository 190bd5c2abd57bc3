/*
 * Binds the item_customize_song layout, whose root is itself a ShapeConstraintLayout. It exposes a
 * GIF view, a photo view, a label, a more icon, a background shape and a name text as typed
 * fields. bind casts the root first, then looks up six child ids in order and throws on the first
 * missing one. The root is stored twice, as rootView and as layout, so both fields refer to one
 * object.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.view.ShapeTextView;
import com.hjq.shape.view.ShapeView;
import com.gardetor.voice.R;
import com.gardetor.voice.view.CornerImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import pl.droidsonroids.gif.GifImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class ItemCustomizeSongBinding implements ViewBinding {
  @NonNull
  public final ShapeConstraintLayout rootView;

  /**
   * The same object as rootView; bind fills both from the one root view.
   */
  @NonNull
  public final ShapeConstraintLayout layout;

  @NonNull
  public final GifImageView gifImageView;

  @NonNull
  public final CornerImageView imgPhoto;

  @NonNull
  public final ShapeTextView ivMakeLabel;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final ShapeView svTempBg;

  @NonNull
  public final TextView tvCustomizeName;

  public ItemCustomizeSongBinding(@NonNull ShapeConstraintLayout rootView,
      @NonNull ShapeConstraintLayout layout, @NonNull GifImageView gifImageView,
      @NonNull CornerImageView imgPhoto, @NonNull ShapeTextView ivMakeLabel,
      @NonNull ImageView ivMore, @NonNull ShapeView svTempBg, @NonNull TextView tvCustomizeName) {
    this.rootView = rootView;
    this.layout = layout;
    this.gifImageView = gifImageView;
    this.imgPhoto = imgPhoto;
    this.ivMakeLabel = ivMakeLabel;
    this.ivMore = ivMore;
    this.svTempBg = svTempBg;
    this.tvCustomizeName = tvCustomizeName;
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
  public static ItemCustomizeSongBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCustomizeSongBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_customize_song, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCustomizeSongBinding bind(@NonNull View rootView) {
    // This cast runs before any lookup, so a root of the wrong type fails with ClassCastException
    // at once. In the other bindings here, the root cast comes last.
    ShapeConstraintLayout layout = (ShapeConstraintLayout) rootView;

    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    missingId: {
      id = R.id.gifImageView;
      // The assigned type decides the cast, so a plain ImageView under this id fails here rather
      // than being reported as missing.
      GifImageView gifImageView = ViewBindings.findChildViewById(rootView, id);
      if (gifImageView == null) {
        break missingId;
      }

      id = R.id.imgPhoto;
      CornerImageView imgPhoto = ViewBindings.findChildViewById(rootView, id);
      if (imgPhoto == null) {
        break missingId;
      }

      id = R.id.ivMakeLabel;
      ShapeTextView ivMakeLabel = ViewBindings.findChildViewById(rootView, id);
      if (ivMakeLabel == null) {
        break missingId;
      }

      id = R.id.ivMore;
      ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.svTempBg;
      ShapeView svTempBg = ViewBindings.findChildViewById(rootView, id);
      if (svTempBg == null) {
        break missingId;
      }

      id = R.id.tvCustomizeName;
      TextView tvCustomizeName = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomizeName == null) {
        break missingId;
      }

      // rootView and layout receive the same reference here.
      return new ItemCustomizeSongBinding((ShapeConstraintLayout) rootView, layout, gifImageView,
          imgPhoto, ivMakeLabel, ivMore, svTempBg, tvCustomizeName);
    }
    // Reached only through a break, with id left at the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

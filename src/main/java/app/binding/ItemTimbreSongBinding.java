/*
 * Binds the item_timbre_song layout, whose root is a ShapeConstraintLayout. bind first casts the
 * root, then looks up ten child views by id in a fixed order and passes them to the constructor.
 * The first missing id ends the chain with an exception naming it. The root is exposed as both
 * rootView and shapeConstraintLayout18, and through both getRoot and getShapeLayout; all of these
 * are the same object.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.view.ShapeTextView;
import com.hjq.shape.view.ShapeView;
import com.gardetor.voice.R;

import pl.droidsonroids.gif.GifImageView;

public final class ItemTimbreSongBinding implements ViewBinding {

    @NonNull
    public final ShapeConstraintLayout rootView;

    /**
     * Same object as rootView, because bind assigns the cast root to both fields; a change made
     * through either one affects the same view.
     */
    @NonNull
    public final ShapeConstraintLayout shapeConstraintLayout18;

    @NonNull
    public final GifImageView gifImageView;

    @NonNull
    public final ImageView ivFavorite;

    @NonNull
    public final ImageView ivMore;

    @NonNull
    public final ImageView ivNew;

    /**
     * Despite the iv prefix this field is a ShapeTextView, as declared for R.id.ivTopEdit, so
     * treat it as text rather than as an image.
     */
    @NonNull
    public final ShapeTextView ivTopEdit;

    @NonNull
    public final ImageView ivVoiceTempCover;

    @NonNull
    public final ImageView ivWaiver;

    @NonNull
    public final ShapeView svTempBg;

    @NonNull
    public final ShapeTextView tvShareFrom;

    @NonNull
    public final ShapeTextView tvVoiceTempName;

    /**
     * bind passes the same view as the first two arguments; the constructor does not check that
     * they match.
     */
    public ItemTimbreSongBinding(@NonNull ShapeConstraintLayout rootView,
            @NonNull ShapeConstraintLayout shapeConstraintLayout18,
            @NonNull GifImageView gifImageView, @NonNull ImageView ivFavorite,
            @NonNull ImageView ivMore, @NonNull ImageView ivNew,
            @NonNull ShapeTextView ivTopEdit, @NonNull ImageView ivVoiceTempCover,
            @NonNull ImageView ivWaiver, @NonNull ShapeView svTempBg,
            @NonNull ShapeTextView tvShareFrom, @NonNull ShapeTextView tvVoiceTempName) {
        this.rootView = rootView;
        this.shapeConstraintLayout18 = shapeConstraintLayout18;
        this.gifImageView = gifImageView;
        this.ivFavorite = ivFavorite;
        this.ivMore = ivMore;
        this.ivNew = ivNew;
        this.ivTopEdit = ivTopEdit;
        this.ivVoiceTempCover = ivVoiceTempCover;
        this.ivWaiver = ivWaiver;
        this.svTempBg = svTempBg;
        this.tvShareFrom = tvShareFrom;
        this.tvVoiceTempName = tvVoiceTempName;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * Returns rootView typed as ShapeConstraintLayout, where the other bindings expose a
     * ConstraintLayout-typed getRootLayout.
     */
    @NonNull
    public ShapeConstraintLayout getShapeLayout() {
        return rootView;
    }

    @NonNull
    public static ItemTimbreSongBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemTimbreSongBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps the returned view as the layout root; with attachToParent true the parent
        // must be non-null, because addView is called on it.
        View view = inflater.inflate(R.layout.item_timbre_song, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static ItemTimbreSongBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // This cast runs before any lookup, so a root that is not a ShapeConstraintLayout
            // fails with ClassCastException before any missing-view check can run.
            ShapeConstraintLayout shapeConstraintLayout18 = (ShapeConstraintLayout) rootView;
            // Example: if gifImageView, ivFavorite and ivMore are found but ivNew is not, id is
            // left at R.id.ivNew and the throw below names it.
            id = R.id.gifImageView;
            GifImageView gifImageView = ViewBindings.findChildViewById(rootView, id);
            if (gifImageView != null) {
                id = R.id.ivFavorite;
                ImageView ivFavorite = ViewBindings.findChildViewById(rootView, id);
                if (ivFavorite != null) {
                    id = R.id.ivMore;
                    ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
                    if (ivMore != null) {
                        id = R.id.ivNew;
                        ImageView ivNew = ViewBindings.findChildViewById(rootView, id);
                        if (ivNew != null) {
                            id = R.id.ivTopEdit;
                            ShapeTextView ivTopEdit = ViewBindings.findChildViewById(rootView, id);
                            if (ivTopEdit != null) {
                                id = R.id.ivVoiceTempCover;
                                ImageView ivVoiceTempCover = ViewBindings.findChildViewById(rootView, id);
                                if (ivVoiceTempCover != null) {
                                    id = R.id.ivWaiver;
                                    ImageView ivWaiver = ViewBindings.findChildViewById(rootView, id);
                                    if (ivWaiver != null) {
                                        id = R.id.svTempBg;
                                        ShapeView svTempBg = ViewBindings.findChildViewById(rootView, id);
                                        if (svTempBg != null) {
                                            id = R.id.tvShareFrom;
                                            ShapeTextView tvShareFrom = ViewBindings.findChildViewById(rootView, id);
                                            if (tvShareFrom != null) {
                                                id = R.id.tvVoiceTempName;
                                                ShapeTextView tvVoiceTempName = ViewBindings.findChildViewById(rootView, id);
                                                if (tvVoiceTempName != null) {
                                                    // The root is cast again here, to the same type as
                                                    // in the first step, so this cast cannot fail once
                                                    // that one has passed.
                                                    return new ItemTimbreSongBinding((ShapeConstraintLayout) rootView, shapeConstraintLayout18, gifImageView, ivFavorite, ivMore, ivNew, ivTopEdit, ivVoiceTempCover, ivWaiver, svTempBg, tvShareFrom, tvVoiceTempName);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the ten null checks fails; getResourceName turns id into its
        // package:type/entry name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat((rootView.getResources().getResourceName(id))));
    }
}

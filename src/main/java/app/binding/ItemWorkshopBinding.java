/*
 * Wraps the item_workshop_tmp layout, keeping a final reference to its root and to twelve named
 * child views. inflate creates the view tree from that layout and, if asked, adds it to a parent.
 * bind then resolves every child by id and builds the instance through the constructor. bind also
 * works on a tree inflated elsewhere, as long as it holds all twelve ids beneath a
 * ConstraintLayout root. Lookups stop at the first id that is absent, and the resulting exception
 * names that id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeConstraintLayout;
import com.gardetor.voice.R;
import com.gardetor.voice.view.MarqueeTextView;

import pl.droidsonroids.gif.GifImageView;

/**
 * Each field is assigned once in the constructor and never replaced. The references stay valid as
 * long as this same view tree is in use.
 */
public final class ItemWorkshopBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull public final GifImageView gifImage;
    @NonNull public final ImageView favoriteIcon;
    @NonNull public final ImageView startPlayIcon;
    @NonNull public final ImageView shareTopIcon;
    @NonNull public final ImageView vipLabelIcon;
    @NonNull public final ShapeConstraintLayout bottomContainer;
    @NonNull public final ShapeConstraintLayout shareContainer;
    @NonNull public final TextView infoText;
    @NonNull public final TextView shareOtherText;
    @NonNull public final TextView shareQqText;
    @NonNull public final TextView shareWxText;
    @NonNull public final MarqueeTextView titleText;

    /**
     * Argument order matches the order of the fields and the order of bind's call. Swapping two
     * views of the same type, such as two ShapeConstraintLayouts, would still compile but would
     * mix up the fields.
     */
    public ItemWorkshopBinding(@NonNull ConstraintLayout rootView,
                               @NonNull GifImageView gifImage,
                               @NonNull ImageView favoriteIcon,
                               @NonNull ImageView startPlayIcon,
                               @NonNull ImageView shareTopIcon,
                               @NonNull ImageView vipLabelIcon,
                               @NonNull ShapeConstraintLayout bottomContainer,
                               @NonNull ShapeConstraintLayout shareContainer,
                               @NonNull TextView infoText,
                               @NonNull TextView shareOtherText,
                               @NonNull TextView shareQqText,
                               @NonNull TextView shareWxText,
                               @NonNull MarqueeTextView titleText) {
        this.rootView = rootView;
        this.gifImage = gifImage;
        this.favoriteIcon = favoriteIcon;
        this.startPlayIcon = startPlayIcon;
        this.shareTopIcon = shareTopIcon;
        this.vipLabelIcon = vipLabelIcon;
        this.bottomContainer = bottomContainer;
        this.shareContainer = shareContainer;
        this.infoText = infoText;
        this.shareOtherText = shareOtherText;
        this.shareQqText = shareQqText;
        this.shareWxText = shareWxText;
        this.titleText = titleText;
    }

    /**
     * Same object as getRoot, but with the narrower ConstraintLayout type so callers need no cast.
     */
    @NonNull
    public ConstraintLayout getRootLayout() {
        return rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * Calls the three-argument form with no parent and attachment off. The root therefore gets no
     * layout params from a container.
     */
    @NonNull
    public static ItemWorkshopBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemWorkshopBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup parent,
                                              boolean attachToParent) {
        // The inflater is never told to attach, so the root is returned unattached. Attachment
        // happens only below, and only when attachToParent is true.
        View root = inflater.inflate(R.layout.item_workshop_tmp, parent, false);
        // When this branch runs, parent must not be null, because addView is invoked on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemWorkshopBinding bind(@NonNull View rootView) {
        // Holds the id most recently looked up, so the code after the labeled block can report
        // which view was missing.
        int id;
        // Twelve lookups run in a fixed order, and each one breaks out at the first null. For
        // example, if gifImageView and ivFavorite resolve but ivStartPlay does not, the throw
        // reports ivStartPlay and the later ids are never searched.
        missingId: {
            id = R.id.gifImageView;
            GifImageView gifImage = ViewBindings.findChildViewById(rootView, id);
            if (gifImage == null) break missingId;

            id = R.id.ivFavorite;
            ImageView favoriteIcon = ViewBindings.findChildViewById(rootView, id);
            if (favoriteIcon == null) break missingId;

            id = R.id.ivStartPlay;
            ImageView startPlayIcon = ViewBindings.findChildViewById(rootView, id);
            if (startPlayIcon == null) break missingId;

            id = R.id.ivTopShare;
            ImageView shareTopIcon = ViewBindings.findChildViewById(rootView, id);
            if (shareTopIcon == null) break missingId;

            id = R.id.ivVipLabel;
            ImageView vipLabelIcon = ViewBindings.findChildViewById(rootView, id);
            if (vipLabelIcon == null) break missingId;

            id = R.id.sclBottomView;
            ShapeConstraintLayout bottomContainer = ViewBindings.findChildViewById(rootView, id);
            if (bottomContainer == null) break missingId;

            id = R.id.shapeConstraintLayout5;
            ShapeConstraintLayout shareContainer = ViewBindings.findChildViewById(rootView, id);
            if (shareContainer == null) break missingId;

            id = R.id.textView60;
            TextView infoText = ViewBindings.findChildViewById(rootView, id);
            if (infoText == null) break missingId;

            id = R.id.tvShareOther;
            TextView shareOtherText = ViewBindings.findChildViewById(rootView, id);
            if (shareOtherText == null) break missingId;

            id = R.id.tvShareQQ;
            TextView shareQqText = ViewBindings.findChildViewById(rootView, id);
            if (shareQqText == null) break missingId;

            id = R.id.tvShareWx;
            TextView shareWxText = ViewBindings.findChildViewById(rootView, id);
            if (shareWxText == null) break missingId;

            id = R.id.tvTitle;
            // The assignment to MarqueeTextView requires the view at tvTitle to be that type or a
            // subtype of it.
            MarqueeTextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) break missingId;

            // Runs only once every lookup has returned a view. The root is cast without a check,
            // so a root that is not a ConstraintLayout throws ClassCastException here.
            return new ItemWorkshopBinding((ConstraintLayout) rootView,
                    gifImage, favoriteIcon, startPlayIcon, shareTopIcon, vipLabelIcon,
                    bottomContainer, shareContainer, infoText, shareOtherText, shareQqText,
                    shareWxText, titleText);
        }
        // Converts the failing numeric id into its resource name so the message identifies the
        // view.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}

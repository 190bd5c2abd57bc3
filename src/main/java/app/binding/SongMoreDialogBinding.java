/*
 * Holds typed references to the close icon and the four action text views of the song-more dialog
 * layout. inflate builds the view tree, optionally attaches it to a parent, and hands it to bind.
 * bind looks up every child under the root and throws if any is absent, so a binding returned by
 * bind has every field set.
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
import com.gardetor.voice.R;

public final class SongMoreDialogBinding implements ViewBinding {
    @NonNull
    public final ShapeConstraintLayout rootView;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final ShapeTextView tvDelete;

    @NonNull
    public final ShapeTextView tvEdit;

    @NonNull
    public final ShapeTextView tvReport;

    @NonNull
    public final ShapeTextView tvShare;

    public SongMoreDialogBinding(@NonNull ShapeConstraintLayout rootView, @NonNull ImageView ivClose,
            @NonNull ShapeTextView tvDelete, @NonNull ShapeTextView tvEdit, @NonNull ShapeTextView tvReport,
            @NonNull ShapeTextView tvShare) {
        this.rootView = rootView;
        this.ivClose = ivClose;
        this.tvDelete = tvDelete;
        this.tvEdit = tvEdit;
        this.tvReport = tvReport;
        this.tvShare = tvShare;
    }

    @Override
    @NonNull
    public ShapeConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SongMoreDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // Returns a detached tree that the caller must place itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SongMoreDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false even when a parent is given: the parent only supplies layout
        // params. Attachment happens through addView, so the item view, not the parent, is
        // returned and bound.
        View root = inflater.inflate(R.layout.dialog_song_more, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SongMoreDialogBinding bind(@NonNull View rootView) {
        // Looks up each required child; the first missing one is reported by its resource name.
        int id;
        // If several IDs are absent, the exception names the earliest in this order: ivClose,
        // tvDelete, tvEdit, tvReport, tvShare.
        missingId: {
            id = R.id.ivClose;
            ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.tvDelete;
            ShapeTextView tvDelete = ViewBindings.findChildViewById(rootView, id);
            if (tvDelete == null) {
                break missingId;
            }

            id = R.id.tvEdit;
            ShapeTextView tvEdit = ViewBindings.findChildViewById(rootView, id);
            if (tvEdit == null) {
                break missingId;
            }

            id = R.id.tvReport;
            ShapeTextView tvReport = ViewBindings.findChildViewById(rootView, id);
            if (tvReport == null) {
                break missingId;
            }

            id = R.id.tvShare;
            ShapeTextView tvShare = ViewBindings.findChildViewById(rootView, id);
            if (tvShare == null) {
                break missingId;
            }

            // The cast assumes the layout's root is a ShapeConstraintLayout; any other root throws
            // ClassCastException here, after all children were found.
            return new SongMoreDialogBinding((ShapeConstraintLayout) rootView, ivClose, tvDelete, tvEdit, tvReport,
                    tvShare);
        }
        // id holds the last ID assigned, which is the one whose lookup failed, and it is turned
        // into a resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

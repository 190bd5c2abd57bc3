/*
 * Binds the layout_media_empty layout, a ConstraintLayout root with one required TextView,
 * tvClipTimeTip. inflate creates the tree and bind either returns a holder with both references or
 * throws a NullPointerException that names the missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardetor.voice.R;

public final class MediaEmptyBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final TextView tvClipTimeTip;

    public MediaEmptyBinding(@NonNull ConstraintLayout root, @NonNull TextView tvClipTimeTip) {
        this.root = root;
        this.tvClipTimeTip = tvClipTimeTip;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static MediaEmptyBinding bind(@NonNull View rootView) {
        // A failed lookup records its id and leaves the block to throw below.
        int id;
        missingId: {
            // findChildViewById searches only the descendants of rootView, so this text view
            // cannot be the root itself.
            TextView tvClipTimeTip = ViewBindings.findChildViewById(rootView, R.id.tvClipTimeTip);
            if (tvClipTimeTip == null) {
                id = R.id.tvClipTimeTip;
                break missingId;
            }

            // The cast assumes the layout's root element is a ConstraintLayout or a subclass;
            // otherwise a ClassCastException is thrown here.
            return new MediaEmptyBinding((ConstraintLayout) rootView, tvClipTimeTip);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static MediaEmptyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MediaEmptyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot stays false so the call returns the layout root; with attachToParent true
        // the parent must be non-null for addView.
        View root = inflater.inflate(R.layout.layout_media_empty, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}

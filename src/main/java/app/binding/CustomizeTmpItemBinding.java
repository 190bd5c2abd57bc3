/*
 * Wraps one inflated customize-template item and exposes its child views as final fields. Either
 * inflate method builds the view tree and passes it to bind. bind checks each required child in
 * turn and constructs the binding only when all are present; otherwise it throws, naming the first
 * absent ID. The root must be a ShapeConstraintLayout, since bind casts it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.view.ShapeImageView;
import com.hjq.shape.view.ShapeTextView;
import com.hjq.shape.view.ShapeView;
import com.gardetor.voice.R;
import com.gardetor.voice.view.CornerImageView;

public final class CustomizeTmpItemBinding implements ViewBinding {
    @NonNull
    public final ShapeConstraintLayout rootView;

    /**
     * bind fills this with the same cast root it passes for rootView, so through bind both fields
     * refer to one view.
     */
    @NonNull
    public final ShapeConstraintLayout rootView2;

    @NonNull
    public final ShapeImageView imgDelete;

    @NonNull
    public final CornerImageView imgPhoto;

    @NonNull
    public final ShapeTextView ivMakeLabel;

    @NonNull
    public final ImageView ivTopEdit;

    @NonNull
    public final ImageView ivTopShare;

    @NonNull
    public final ShapeView svTempBg;

    @NonNull
    public final TextView tvCustomizeName;

    @NonNull
    public final TextView tvShareLabel;

    public CustomizeTmpItemBinding(@NonNull ShapeConstraintLayout rootView, @NonNull ShapeConstraintLayout rootView2,
            @NonNull ShapeImageView imgDelete, @NonNull CornerImageView imgPhoto,
            @NonNull ShapeTextView ivMakeLabel, @NonNull ImageView ivTopEdit, @NonNull ImageView ivTopShare,
            @NonNull ShapeView svTempBg, @NonNull TextView tvCustomizeName, @NonNull TextView tvShareLabel) {
        this.rootView = rootView;
        this.rootView2 = rootView2;
        this.imgDelete = imgDelete;
        this.imgPhoto = imgPhoto;
        this.ivMakeLabel = ivMakeLabel;
        this.ivTopEdit = ivTopEdit;
        this.ivTopShare = ivTopShare;
        this.svTempBg = svTempBg;
        this.tvCustomizeName = tvCustomizeName;
        this.tvShareLabel = tvShareLabel;
    }

    @Override
    @NonNull
    public ShapeConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CustomizeTmpItemBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflater has no container to build the root's layout params from,
        // and the caller adds getRoot to a container itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CustomizeTmpItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing parent lets the root get layout params suited to it. Attachment is done manually
        // below, so the returned and bound view is the item itself, not parent.
        View root = inflater.inflate(R.layout.item_customize_tmp, parent, false);
        // Setting attachToParent to true needs a non-null parent, because addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CustomizeTmpItemBinding bind(@NonNull View rootView) {
        // Looks up each required child; the first missing one is reported by its resource name.
        int id;
        missingId: {
            // The cast throws ClassCastException if the root is not a ShapeConstraintLayout,
            // before any child lookup runs.
            ShapeConstraintLayout rootView2 = (ShapeConstraintLayout) rootView;
            // Lookups run in this fixed order, so when several IDs are absent the error names the
            // earliest. For example, with imgPhoto and tvShareLabel both missing, the message
            // names imgPhoto.
            id = R.id.imgDelete;
            ShapeImageView imgDelete = ViewBindings.findChildViewById(rootView, id);
            if (imgDelete == null) {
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

            id = R.id.ivTopEdit;
            ImageView ivTopEdit = ViewBindings.findChildViewById(rootView, id);
            if (ivTopEdit == null) {
                break missingId;
            }

            id = R.id.ivTopShare;
            ImageView ivTopShare = ViewBindings.findChildViewById(rootView, id);
            if (ivTopShare == null) {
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

            id = R.id.tvShareLabel;
            TextView tvShareLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvShareLabel == null) {
                break missingId;
            }

            // rootView is cast again for the first field; it is the same object as rootView2.
            return new CustomizeTmpItemBinding((ShapeConstraintLayout) rootView, rootView2, imgDelete, imgPhoto,
                    ivMakeLabel, ivTopEdit, ivTopShare, svTempBg, tvCustomizeName, tvShareLabel);
        }
        // id still holds the ID whose lookup returned null, because each step assigns id before
        // searching. getResourceName turns it into a package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

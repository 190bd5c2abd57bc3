/*
 * Binds the dialog_prepare_import layout, whose root is a ShapeConstraintLayout, to four required
 * children: two ImageViews, a ShapeRecyclerView and a TextView. inflate creates the tree and
 * passes it to bind, which resolves each id in turn. bind then either returns a holder of final
 * references or throws, naming the first id it could not find. Fields are fixed at construction,
 * so binding another tree needs a fresh bind call.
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
import com.hjq.shape.layout.ShapeRecyclerView;
import com.gardetor.voice.R;

public final class DialogPrepareImportBinding implements ViewBinding {
    /**
     * This is the same object bind received as rootView, after the cast; getRoot returns it to
     * whoever shows or attaches the layout.
     */
    @NonNull
    public final ShapeConstraintLayout root;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final ImageView ivRecordConfirm;

    @NonNull
    public final ShapeRecyclerView srvPrepare;

    @NonNull
    public final TextView tvUploadTitle;

    public DialogPrepareImportBinding(@NonNull ShapeConstraintLayout root,
            @NonNull ImageView ivClose, @NonNull ImageView ivRecordConfirm,
            @NonNull ShapeRecyclerView srvPrepare, @NonNull TextView tvUploadTitle) {
        this.root = root;
        this.ivClose = ivClose;
        this.ivRecordConfirm = ivRecordConfirm;
        this.srvPrepare = srvPrepare;
        this.tvUploadTitle = tvUploadTitle;
    }

    @Override
    @NonNull
    public ShapeConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static DialogPrepareImportBinding bind(@NonNull View rootView) {
        // A failed lookup records its id and leaves the block to throw below.
        int id;
        missingId: {
            // Lookups run in field order, so the error names the earliest absent id. For example,
            // if ivClose and ivRecordConfirm are present and srvPrepare is absent, the message
            // names srvPrepare even if tv_upload_title is also missing.
            ImageView ivClose = ViewBindings.findChildViewById(rootView, R.id.ivClose);
            if (ivClose == null) {
                id = R.id.ivClose;
                break missingId;
            }

            ImageView ivRecordConfirm = ViewBindings.findChildViewById(rootView, R.id.ivRecordConfirm);
            if (ivRecordConfirm == null) {
                id = R.id.ivRecordConfirm;
                break missingId;
            }

            ShapeRecyclerView srvPrepare = ViewBindings.findChildViewById(rootView, R.id.srvPrepare);
            if (srvPrepare == null) {
                id = R.id.srvPrepare;
                break missingId;
            }

            TextView tvUploadTitle = ViewBindings.findChildViewById(rootView, R.id.tv_upload_title);
            if (tvUploadTitle == null) {
                id = R.id.tv_upload_title;
                break missingId;
            }

            return new DialogPrepareImportBinding((ShapeConstraintLayout) rootView, ivClose,
                    ivRecordConfirm, srvPrepare, tvUploadTitle);
        }
        // getResourceName turns the int id into a package:type/entry name for the message. If the
        // id is unknown to these resources, it throws Resources.NotFoundException instead.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static DialogPrepareImportBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogPrepareImportBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The third argument stays false so inflate returns the layout's own root rather than the
        // parent, which is the view bind expects to cast.
        View root = inflater.inflate(R.layout.dialog_prepare_import, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}

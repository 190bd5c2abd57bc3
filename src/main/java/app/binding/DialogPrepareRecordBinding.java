/*
 * Binds the dialog_prepare_record layout, whose root is a ShapeConstraintLayout, to two
 * ImageViews, a ShapeRecyclerView and a TextView. inflate builds the tree and passes it to bind,
 * which checks the four IDs in order and either builds the binding or throws with the name of the
 * first absent ID. Fields are set once in the constructor, and getRoot returns the root view.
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

/**
 * <p>dialog_prepare_record相关View绑定类</p>
 *
 */
public final class DialogPrepareRecordBinding implements ViewBinding {
    /**
     * This is the inflated root, cast to ShapeConstraintLayout in bind rather than looked up by
     * ID.
     */
    @NonNull
    public final ShapeConstraintLayout rootView;
    @NonNull
    public final ImageView ivClose;
    @NonNull
    public final ImageView ivRecordConfirm;
    /**
     * Holds the list view under ID srvPrepare. bind casts it to ShapeRecyclerView, so the layout
     * must declare that class or a subclass there.
     */
    @NonNull
    public final ShapeRecyclerView srvPrepare;
    @NonNull
    public final TextView tvUploadTitle;

    /**
     * @param rootView        布局的根节点
     * @param ivClose         对应布局中的ivClose节点
     * @param ivRecordConfirm 对应布局中的ivRecordConfirm节点
     * @param srvPrepare      对应布局中的srvPrepare节点
     * @param tvUploadTitle   对应布局中的tv_upload_title节点
     */
    public DialogPrepareRecordBinding(@NonNull ShapeConstraintLayout rootView, @NonNull ImageView ivClose, @NonNull ImageView ivRecordConfirm, @NonNull ShapeRecyclerView srvPrepare, @NonNull TextView tvUploadTitle) {
        this.rootView = rootView;
        this.ivClose = ivClose;
        this.ivRecordConfirm = ivRecordConfirm;
        this.srvPrepare = srvPrepare;
        this.tvUploadTitle = tvUploadTitle;
    }

    /**
     * 获取布局的根节点
     */
    @Override
    @NonNull
    public ShapeConstraintLayout getRoot() {
        return rootView;
    }


    @NonNull
    public static DialogPrepareRecordBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and no attaching, so the returned root is detached and has no
        // container LayoutParams.
        return inflate(inflater, null, false);
    }


    @NonNull
    public static DialogPrepareRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent, if given, only supplies layout params here. The view is added to it separately
        // below when attachToParent is true, and parent must then be non-null.
        View view = inflater.inflate(R.layout.dialog_prepare_record, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static DialogPrepareRecordBinding bind(@NonNull View view) {
        // id follows the lookup order ivClose, ivRecordConfirm, srvPrepare, tv_upload_title. With
        // ivClose found and ivRecordConfirm missing, the message names ivRecordConfirm.
        int id = R.id.ivClose;
        ImageView ivClose = (ImageView) ViewBindings.findChildViewById(view, R.id.ivClose);
        if (ivClose != null) {
            id = R.id.ivRecordConfirm;
            ImageView ivRecordConfirm = (ImageView) ViewBindings.findChildViewById(view, R.id.ivRecordConfirm);
            if (ivRecordConfirm != null) {
                id = R.id.srvPrepare;
                ShapeRecyclerView srvPrepare = (ShapeRecyclerView) ViewBindings.findChildViewById(view, R.id.srvPrepare);
                if (srvPrepare != null) {
                    // The ID is tv_upload_title while the field is tvUploadTitle, so a missing
                    // view is reported under the XML name.
                    id = R.id.tv_upload_title;
                    TextView tvUploadTitle = (TextView) ViewBindings.findChildViewById(view, R.id.tv_upload_title);
                    if (tvUploadTitle != null) {
                        // The root cast happens only here, after all four children are found, so a
                        // wrong root type fails with ClassCastException rather than the
                        // missing-view message.
                        return new DialogPrepareRecordBinding((ShapeConstraintLayout) view, ivClose, ivRecordConfirm, srvPrepare, tvUploadTitle);
                    }
                }
            }
        }
        // Shared exit for every failed lookup; the resource name of the last assigned id goes into
        // the exception text.
        String resName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resName));
    }
}

/*
 * Binds the dialog_send_qq_teach layout. inflate builds the view tree and passes its root to bind,
 * which looks up ten child views by id and hands them, with the root, to the constructor. Lookups
 * run in a fixed order, and the first missing id stops the chain with an exception naming it, so
 * any binding returned has all fields set. The public final fields give callers a CheckBox, six
 * ImageViews and three TextViews without further findViewById calls.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardetor.voice.R;

/**
 * Each field name matches its layout id exactly, so cbTip is R.id.cbTip, ivClose is R.id.ivClose
 * and so on.
 */
public final class DialogSendQqTeachBinding implements ViewBinding {

    /**
     * Returned by both getRoot and getRootLayout; only the declared type differs.
     */
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final CheckBox cbTip;

    @NonNull
    public final ImageView imageView28;

    @NonNull
    public final ImageView imageView40;

    @NonNull
    public final ImageView imageView41;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final ImageView ivSend;

    @NonNull
    public final ImageView ivTeach;

    @NonNull
    public final TextView textView70;

    @NonNull
    public final TextView tvSendStep1;

    @NonNull
    public final TextView tvSendStep2;

    /**
     * Parameters come in the order bind finds the views; nothing here checks for null.
     */
    public DialogSendQqTeachBinding(@NonNull ConstraintLayout rootView, @NonNull CheckBox cbTip,
            @NonNull ImageView imageView28, @NonNull ImageView imageView40,
            @NonNull ImageView imageView41, @NonNull ImageView ivClose,
            @NonNull ImageView ivSend, @NonNull ImageView ivTeach,
            @NonNull TextView textView70, @NonNull TextView tvSendStep1,
            @NonNull TextView tvSendStep2) {
        this.rootView = rootView;
        this.cbTip = cbTip;
        this.imageView28 = imageView28;
        this.imageView40 = imageView40;
        this.imageView41 = imageView41;
        this.ivClose = ivClose;
        this.ivSend = ivSend;
        this.ivTeach = ivTeach;
        this.textView70 = textView70;
        this.tvSendStep1 = tvSendStep1;
        this.tvSendStep2 = tvSendStep2;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public ConstraintLayout getRootLayout() {
        return rootView;
    }

    @NonNull
    public static DialogSendQqTeachBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the root gets no layout params, so its layout_ size attributes are
        // not applied; pass a parent through the other overload to keep them.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogSendQqTeachBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps the returned view as the layout root; attachToParent true needs a non-null
        // parent, because addView is then called on it.
        View view = inflater.inflate(R.layout.dialog_send_qq_teach, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static DialogSendQqTeachBinding bind(@NonNull View rootView) {
        // On failure this still holds the id whose lookup returned null.
        int id;
        missingId: {
            // Example: if cbTip and imageView28 are found but imageView40 is not, the chain stops
            // there with id set to R.id.imageView40, and the seven later ids are never searched.
            id = R.id.cbTip;
            CheckBox cbTip = ViewBindings.findChildViewById(rootView, id);
            if (cbTip != null) {
                id = R.id.imageView28;
                ImageView imageView28 = ViewBindings.findChildViewById(rootView, id);
                if (imageView28 != null) {
                    id = R.id.imageView40;
                    ImageView imageView40 = ViewBindings.findChildViewById(rootView, id);
                    if (imageView40 != null) {
                        id = R.id.imageView41;
                        ImageView imageView41 = ViewBindings.findChildViewById(rootView, id);
                        if (imageView41 != null) {
                            id = R.id.ivClose;
                            ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
                            if (ivClose != null) {
                                id = R.id.ivSend;
                                ImageView ivSend = ViewBindings.findChildViewById(rootView, id);
                                if (ivSend != null) {
                                    id = R.id.ivTeach;
                                    ImageView ivTeach = ViewBindings.findChildViewById(rootView, id);
                                    if (ivTeach != null) {
                                        id = R.id.textView70;
                                        TextView textView70 = ViewBindings.findChildViewById(rootView, id);
                                        if (textView70 != null) {
                                            id = R.id.tvSendStep1;
                                            TextView tvSendStep1 = ViewBindings.findChildViewById(rootView, id);
                                            if (tvSendStep1 != null) {
                                                id = R.id.tvSendStep2;
                                                TextView tvSendStep2 = ViewBindings.findChildViewById(rootView, id);
                                                if (tvSendStep2 != null) {
                                                    // The cast to ConstraintLayout happens only after
                                                    // all ten lookups succeed; a root of another type
                                                    // throws ClassCastException here.
                                                    return new DialogSendQqTeachBinding((ConstraintLayout) rootView, cbTip, imageView28, imageView40, imageView41, ivClose, ivSend, ivTeach, textView70, tvSendStep1, tvSendStep2);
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
        // Reached by falling out of the labelled block after any failed check; getResourceName
        // gives the id's package:type/entry form for the message.
        throw new NullPointerException("Missing required view with ID: ".concat((rootView.getResources().getResourceName(id))));
    }
}

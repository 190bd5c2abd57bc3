/*
 * Wraps the custom_dialog layout. inflate builds the view tree and hands it to bind, which looks
 * up the one required button and returns a holder of final view references. If the button is
 * absent, bind throws a NullPointerException that names the resource, so a holder never has a null
 * field.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardetor.voice.R;

public final class CustomDialogBinding implements ViewBinding {
    @NonNull
    public final CardView root;

    @NonNull
    public final AppCompatButton btnDialogCustomOk;

    public CustomDialogBinding(@NonNull CardView root,
            @NonNull AppCompatButton btnDialogCustomOk) {
        this.root = root;
        this.btnDialogCustomOk = btnDialogCustomOk;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return root;
    }

    @NonNull
    public static CustomDialogBinding bind(@NonNull View rootView) {
        // A failed lookup records its id and leaves the block to throw below.
        int id;
        missingId: {
            // findChildViewById searches only below rootView, so the button must be a descendant
            // of the root and not the root itself.
            AppCompatButton btnDialogCustomOk = ViewBindings.findChildViewById(rootView,
                    R.id.btn_dialog_custom_ok);
            if (btnDialogCustomOk == null) {
                id = R.id.btn_dialog_custom_ok;
                break missingId;
            }

            // The cast assumes the inflated root is a CardView; any other root type fails here
            // with ClassCastException.
            return new CustomDialogBinding((CardView) rootView, btnDialogCustomOk);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static CustomDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CustomDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the returned view is the layout root that bind casts; when
        // attachToParent is true, addView needs a non-null parent.
        View root = inflater.inflate(R.layout.custom_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}

/*
 * Gives direct access to the icon and to the main and sub title texts of an upgrade-equity item
 * layout whose root is a ConstraintLayout. Callers either inflate through one of the inflate
 * overloads, both of which end in bind, or call bind on an existing item view.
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

import com.gardetor.voice.R;

public final class UpgradeEquityItemBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivIcon;

    @NonNull
    public final TextView tvMainTitle;

    @NonNull
    public final TextView tvSubTitle;

    public UpgradeEquityItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivIcon,
            @NonNull TextView tvMainTitle, @NonNull TextView tvSubTitle) {
        this.rootView = rootView;
        this.ivIcon = ivIcon;
        this.tvMainTitle = tvMainTitle;
        this.tvSubTitle = tvSubTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static UpgradeEquityItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the item comes back detached for the caller to add.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static UpgradeEquityItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing parent lets the inflater build the root's layout params for that container,
        // while false keeps the item detached until the optional addView below.
        View root = inflater.inflate(R.layout.item_upgrade_equity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static UpgradeEquityItemBinding bind(@NonNull View rootView) {
        // Looks up each required child; the first missing one is reported by its resource name.
        int id;
        // Lookups stop at the first null. For example, if tvMainTitle is missing, tvSubTitle is
        // never searched and the message names tvMainTitle.
        missingId: {
            id = R.id.ivIcon;
            ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivIcon == null) {
                break missingId;
            }

            id = R.id.tvMainTitle;
            TextView tvMainTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvMainTitle == null) {
                break missingId;
            }

            id = R.id.tvSubTitle;
            TextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvSubTitle == null) {
                break missingId;
            }

            // Reached only when all three children were found; the root cast throws
            // ClassCastException if the layout root is not a ConstraintLayout.
            return new UpgradeEquityItemBinding((ConstraintLayout) rootView, ivIcon, tvMainTitle, tvSubTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // The failure is reported as a NullPointerException, the same exception type the other
        // bindings here use for a missing view.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Binds the tab_item_view layout, exposing an ImageView and a ShapeTextView found under the ids
 * ivTabView and tvTabView. inflate creates the tree and passes the root to bind, which looks up
 * both children in that order and throws, naming the first id it cannot find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.view.ShapeTextView;
import com.gardetor.voice.R;

public final class TabItemViewBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivTabView;

    @NonNull
    public final ShapeTextView tvTabView;

    public TabItemViewBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView ivTabView, @NonNull ShapeTextView tvTabView) {
        this.rootView = rootView;
        this.ivTabView = ivTabView;
        this.tvTabView = tvTabView;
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
    public static TabItemViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TabItemViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps the returned view as the layout root; attachToParent true needs a non-null
        // parent, because addView is called on it.
        View view = inflater.inflate(R.layout.tab_item_view, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static TabItemViewBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Example: if ivTabView is found but tvTabView is not, id holds R.id.tvTabView when
            // control falls out of the block to the throw.
            id = R.id.ivTabView;
            ImageView ivTabView = ViewBindings.findChildViewById(rootView, id);
            if (ivTabView != null) {
                id = R.id.tvTabView;
                ShapeTextView tvTabView = ViewBindings.findChildViewById(rootView, id);
                if (tvTabView != null) {
                    // The root is cast to ConstraintLayout only after both lookups succeed, so a
                    // root of another type throws ClassCastException here.
                    return new TabItemViewBinding((ConstraintLayout) rootView, ivTabView, tvTabView);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat((rootView.getResources().getResourceName(id))));
    }
}

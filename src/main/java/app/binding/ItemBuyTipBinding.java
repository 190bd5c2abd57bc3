/*
 * Binds the item_buy_tip layout, whose only looked-up child is a SpecialTextView with id tvName.
 * bind returns a binding when that view is present and throws, naming the id, when it is not; both
 * inflate overloads feed their inflated root into bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardetor.voice.R;
import com.gardetor.voice.view.SpecialTextView;

public final class ItemBuyTipBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final SpecialTextView tvName;

    public ItemBuyTipBinding(@NonNull ConstraintLayout rootView,
            @NonNull SpecialTextView tvName) {
        this.rootView = rootView;
        this.tvName = tvName;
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
    public static ItemBuyTipBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemBuyTipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps the returned view as the layout root; attachToParent true needs a non-null
        // parent, because addView is then called on it.
        View view = inflater.inflate(R.layout.item_buy_tip, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static ItemBuyTipBinding bind(@NonNull View rootView) {
        int id;
        // The throw sits inside the labelled block here, yet control still reaches it only when
        // tvName is null.
        missingId: {
            id = R.id.tvName;
            SpecialTextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName != null) {
                // The root is cast to ConstraintLayout after the lookup, so a root of another type
                // throws ClassCastException instead of the missing-view message.
                return new ItemBuyTipBinding((ConstraintLayout) rootView, tvName);
            }
            throw new NullPointerException("Missing required view with ID: ".concat((rootView.getResources().getResourceName(id))));
        }
    }
}

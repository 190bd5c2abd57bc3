package ui;

import android.view.View;

import androidx.annotation.IdRes;

/**
 * View lookup and click-listener binding; the implementing screen is the click listener.
 */
public interface ViewFinder extends View.OnClickListener {

    <V extends View> V findViewById(@IdRes int id);

    @Override
    default void onClick(View view) {
    }

    /**
     * Sets this object as the click listener of each view.
     */
    default void setOnClickListener(View... views) {
        setOnClickListener(this, views);
    }

    default void setOnClickListener(View.OnClickListener listener, View... views) {
        for (View view : views) {
            view.setOnClickListener(listener);
        }
    }

    default void setOnClickListener(View.OnClickListener listener, @IdRes int... ids) {
        for (int id : ids) {
            findViewById(id).setOnClickListener(listener);
        }
    }
}

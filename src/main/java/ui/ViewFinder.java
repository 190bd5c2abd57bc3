package ui;

import android.view.View;

import androidx.annotation.IdRes;

/**
 * View lookup and click-listener binding.
 */
public interface ViewFinder {

    <V extends View> V findViewById(@IdRes int id);

    /**
     * Sets this object, which must be a View.OnClickListener, on each view.
     */
    default void setOnClickListener(View... views) {
        setOnClickListener((View.OnClickListener) this, views);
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

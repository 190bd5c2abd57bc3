package ui;

import android.view.View;

/**
 * Gives access to the root view.
 */
public interface ViewProvider {

    View getView();
}

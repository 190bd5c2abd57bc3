/*
 * Shows or hides the soft keyboard for a view through the input method service of getContext. A
 * null view or a missing service makes either call do nothing.
 */
package ui;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * Shows and hides the soft keyboard.
 */
public interface Dismissable {

    Context getContext();

    default void showKeyboard(View view) {
        if (view == null) {
            return;
        }
        InputMethodManager manager = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (manager != null) {
            // The view takes focus first, because the keyboard is shown for the focused view.
            view.requestFocus();
            manager.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    default void hideKeyboard(View view) {
        if (view == null) {
            return;
        }
        InputMethodManager manager = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (manager != null) {
            // Uses the view's window token, so this only works on an attached view. Flags 0 put no
            // condition on the hide.
            manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}

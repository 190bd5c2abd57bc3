package action;

import toast.Toast;

/**
 * Short messages shown to the user.
 */
public interface LoadingAware {

    default void toast(CharSequence text) {
        Toast.show(text);
    }
}

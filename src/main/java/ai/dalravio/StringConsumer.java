/*
 * Shows each accepted object as a toast message after casting it to String.
 */
package ai.dalravio;

import toast.Toast;

/**
 * 显示提示 {@link Toast#show}
 */
public final class StringConsumer implements com.blankj.utilcode.util.Utils.Consumer {
    public StringConsumer() {}

    @Override
    public final void accept(Object t) {
        Toast.show((String) t);
    }

    /**
     * The int argument is unused.
     */
    public StringConsumer(int i) {}
}

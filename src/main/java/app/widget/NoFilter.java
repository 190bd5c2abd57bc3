/*
 * Intercepts no text: intercept returns false for every input, and the int constructor ignores its
 * argument.
 */
package app.widget;

public final class NoFilter implements toast.ToastInterceptor {
    public NoFilter() {
    }

    @Override
    public boolean intercept(CharSequence c) {
        return false;
    }

    public NoFilter(int i) {
    }
}

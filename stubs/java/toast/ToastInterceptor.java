// Stand-in for hjq Toaster (com.hjq.toast.config.IToastInterceptor): decides whether a toast is dropped.
package toast;

public interface ToastInterceptor {

    /** True drops the toast. */
    boolean intercept(CharSequence text);
}

// Stand-in for hjq Toaster (com.hjq.toast.Toaster): static toasts through android.widget.Toast on the main thread.
package toast;

import android.app.Application;
import android.content.res.Resources;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.Utils;

/**
 * One toast at a time: a new one cancels the one on screen. Texts longer than 20 characters stay
 * for the long duration. Empty texts and texts the interceptor takes are not shown.
 */
public final class Toast {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private static Application application;
    private static ToastStyle style;
    private static ToastInterceptor interceptor;
    private static boolean debugMode;
    private static android.widget.Toast current;

    private Toast() {
    }

    public static void init(Application app, ToastStyle toastStyle) {
        application = app;
        style = toastStyle;
    }

    /** In debug mode every text shown is also logged. */
    public static void setDebugMode(boolean debug) {
        debugMode = debug;
    }

    public static void setInterceptor(ToastInterceptor toastInterceptor) {
        interceptor = toastInterceptor;
    }

    public static void show(int stringId) {
        Application app = app();
        try {
            show(app.getText(stringId));
        } catch (Resources.NotFoundException e) {
            show(String.valueOf(stringId));
        }
    }

    public static void show(CharSequence text) {
        if (TextUtils.isEmpty(text) || (interceptor != null && interceptor.intercept(text))) {
            return;
        }
        if (debugMode) {
            Log.d("Toast", text.toString());
        }
        if (Looper.myLooper() == Looper.getMainLooper()) {
            showNow(text);
        } else {
            MAIN.post(() -> showNow(text));
        }
    }

    private static void showNow(CharSequence text) {
        Application app = app();
        if (current != null) {
            current.cancel();
        }
        int duration = text.length() > 20 ? android.widget.Toast.LENGTH_LONG : android.widget.Toast.LENGTH_SHORT;
        if (style == null) {
            current = android.widget.Toast.makeText(app, text, duration);
        } else {
            View view = style.createView(app);
            ((TextView) view.findViewById(android.R.id.message)).setText(text);
            current = new android.widget.Toast(app);
            current.setView(view);
            current.setDuration(duration);
        }
        current.show();
    }

    /** The Application given to init, or the running one when init has not been called. */
    private static Application app() {
        return application != null ? application : Utils.getApp();
    }
}

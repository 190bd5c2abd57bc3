// Stand-in for hjq EasyWindow (com.hjq.window): EasyWindow, a floating view added through the WindowManager.
package com.hjq.window;

import android.app.Application;
import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Build;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.hjq.window.draggable.MovingDraggable;

import java.util.ArrayList;
import java.util.List;

/**
 * An overlay window (TYPE_APPLICATION_OVERLAY; the app needs the overlay permission). The setters
 * change the window's parameters; update() applies them to a window that is showing.
 */
public class EasyWindow<X extends EasyWindow<?>> {

    private static final List<EasyWindow<?>> SHOWING = new ArrayList<>();

    private final WindowManager windowManager;
    private final WindowManager.LayoutParams params = new WindowManager.LayoutParams();
    private final FrameLayout decorView;
    private MovingDraggable draggable;
    private boolean showing;

    public static EasyWindow<?> with(Application application) {
        return new EasyWindow<>(application);
    }

    private EasyWindow(Context context) {
        windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        params.type = Build.VERSION.SDK_INT >= 26
                ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY : WindowManager.LayoutParams.TYPE_PHONE;
        params.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
                | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN;
        params.format = PixelFormat.TRANSLUCENT;
        params.gravity = Gravity.CENTER;
        params.width = WindowManager.LayoutParams.WRAP_CONTENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        decorView = new FrameLayout(context) {
            @Override
            public boolean onInterceptTouchEvent(MotionEvent event) {
                // A drag takes the gesture away from the content's own click handlers.
                return (draggable != null && draggable.onTouch(this, event)) || super.onInterceptTouchEvent(event);
            }

            @Override
            public boolean onTouchEvent(MotionEvent event) {
                if (draggable == null) {
                    return super.onTouchEvent(event);
                }
                draggable.onTouch(this, event);
                return true;
            }
        };
    }

    @SuppressWarnings("unchecked")
    private X self() {
        return (X) this;
    }

    public X setContentView(View view) {
        if (view.getParent() != decorView) {
            decorView.removeAllViews();
            if (view.getParent() instanceof ViewGroup) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            decorView.addView(view);
        }
        return self();
    }

    public X setGravity(int gravity) {
        params.gravity = gravity;
        return self();
    }

    public X setWidth(int width) {
        params.width = width;
        return self();
    }

    public X setHeight(int height) {
        params.height = height;
        return self();
    }

    public X setDraggable(MovingDraggable draggable) {
        this.draggable = draggable;
        draggable.start(this);
        return self();
    }

    public void show() {
        if (showing) {
            update();
            return;
        }
        try {
            windowManager.addView(decorView, params);
        } catch (RuntimeException e) {
            // No overlay permission (BadTokenException) or no window service.
            Log.e("EasyWindow", "cannot show the window", e);
            return;
        }
        showing = true;
        SHOWING.add(this);
    }

    /**
     * Private in this stub, so one window alone cannot be removed and only cancelAll() takes
     * windows down, whereas EasyWindow offers cancel() as a public method.
     */
    private void cancel() {
        if (!showing) {
            return;
        }
        showing = false;
        SHOWING.remove(this);
        windowManager.removeViewImmediate(decorView);
    }

    /** Applies changed parameters (size, gravity, position) to the window on screen. */
    public void update() {
        if (showing) {
            windowManager.updateViewLayout(decorView, params);
        }
    }

    public boolean isShowing() {
        return showing;
    }

    public WindowManager.LayoutParams getWindowParams() {
        return params;
    }

    public static void cancelAll() {
        for (EasyWindow<?> window : new ArrayList<>(SHOWING)) {
            window.cancel();
        }
    }

    public static boolean existShowing() {
        return !SHOWING.isEmpty();
    }
}

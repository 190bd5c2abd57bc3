// Stand-in for hjq EasyWindow (com.hjq.window.draggable.MovingDraggable): lets the user drag a floating window.
package com.hjq.window.draggable;

import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.WindowManager;

import com.hjq.window.EasyWindow;

/**
 * Moves the window with the finger. A touch that moves less than the touch slop stays a click on
 * the content.
 */
public class MovingDraggable {

    private EasyWindow<?> window;
    private float downX;
    private float downY;
    private int startX;
    private int startY;
    private boolean dragging;

    public void start(EasyWindow<?> window) {
        this.window = window;
    }

    /** True while the gesture is a drag. */
    public boolean onTouch(View view, MotionEvent event) {
        WindowManager.LayoutParams params = window.getWindowParams();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getRawX();
                downY = event.getRawY();
                startX = params.x;
                startY = params.y;
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = event.getRawX() - downX;
                float dy = event.getRawY() - downY;
                if (!dragging && Math.hypot(dx, dy) > ViewConfiguration.get(view.getContext()).getScaledTouchSlop()) {
                    dragging = true;
                }
                if (dragging) {
                    // x and y count from the edge the gravity names, so they grow away from it.
                    int gravity = Gravity.getAbsoluteGravity(params.gravity, view.getLayoutDirection());
                    params.x = startX + (int) ((gravity & Gravity.HORIZONTAL_GRAVITY_MASK) == Gravity.RIGHT ? -dx : dx);
                    params.y = startY + (int) ((gravity & Gravity.VERTICAL_GRAVITY_MASK) == Gravity.BOTTOM ? -dy : dy);
                    window.update();
                }
                break;
            default:
                break;
        }
        return dragging;
    }
}

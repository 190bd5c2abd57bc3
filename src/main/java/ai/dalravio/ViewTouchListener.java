/*
 * Touch listener whose result is whatever CustomizeFragment.consumeTouchEvent returns, so that
 * method decides whether the event is consumed.
 */
package ai.dalravio;

import android.view.MotionEvent;
import android.view.View;

/**
 * 转发给 {@link CustomizeFragment#consumeTouchEvent(View, MotionEvent)}
 */
public final class ViewTouchListener implements View.OnTouchListener {
    public ViewTouchListener() {}

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        return CustomizeFragment.consumeTouchEvent(view, motionEvent);
    }

    /**
     * The int argument is unused.
     */
    public ViewTouchListener(int i) {}
}

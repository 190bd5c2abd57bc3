/*
 * Touch listener whose result is whatever AiVoiceHomeFragment.ignoreTouchEvent returns, so that
 * method decides whether the event is consumed.
 */
package ai.dalravio;

import android.view.MotionEvent;
import android.view.View;

/**
 * 转发给 {@link AiVoiceHomeFragment#ignoreTouchEvent(View, MotionEvent)}
 */
public final class ViewTouchForwarder implements View.OnTouchListener {
    public ViewTouchForwarder() {}

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        return AiVoiceHomeFragment.ignoreTouchEvent(view, motionEvent);
    }

    /**
     * The int argument is unused.
     */
    public ViewTouchForwarder(int i) {}
}

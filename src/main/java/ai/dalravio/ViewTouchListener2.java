/*
 * Touch listener that forwards each event to ProgressFragment.onProgressTouch and returns its
 * result, which tells Android whether the touch was consumed.
 */
package ai.dalravio;

import android.view.MotionEvent;
import android.view.View;

public final class ViewTouchListener2 implements View.OnTouchListener {
    public ViewTouchListener2() {}

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        return ProgressFragment.onProgressTouch(view, event);
    }

    public ViewTouchListener2(int i) {}
}

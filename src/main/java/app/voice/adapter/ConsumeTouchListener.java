/*
 * A touch listener that swallows every touch on the view it is set on; both constructors ignore
 * their arguments.
 */
package app.voice.adapter;

import android.view.MotionEvent;
import android.view.View;

public final class ConsumeTouchListener implements View.OnTouchListener {
    public ConsumeTouchListener() {
    }

    public ConsumeTouchListener(int type) {
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        // WorkerListAdapter.consumeTouch returns true for any event, so the view's own touch
        // handling never runs.
        return WorkerListAdapter.consumeTouch(v, event);
    }
}

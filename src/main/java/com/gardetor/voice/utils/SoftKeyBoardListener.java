/*
 * setListener creates an instance that registers onGlobalLayout on the activity's decor view. The
 * first layout pass only records the visible window height as the baseline. Each later pass
 * compares against that baseline and moves it only when the change passes 200 px.
 */
package com.gardetor.voice.utils;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;

/**
 * Watches the visible height of an activity's window: a drop of more than 200 px means the soft
 * keyboard opened, a rise of more than 200 px that it closed.
 */
public class SoftKeyBoardListener {
    private final View rootView;
    private int visibleHeight;
    private OnSoftKeyBoardChangeListener listener;

    private SoftKeyBoardListener(Activity activity) {
        rootView = activity.getWindow().getDecorView();
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(this::onGlobalLayout);
    }

    public static void setListener(Activity activity, OnSoftKeyBoardChangeListener listener) {
        // No reference is returned; the instance stays reachable only through the layout listener
        // it registered.
        new SoftKeyBoardListener(activity).listener = listener;
    }

    private void onGlobalLayout() {
        Rect rect = new Rect();
        rootView.getWindowVisibleDisplayFrame(rect);
        int height = rect.height();
        // Zero means no baseline yet, so the first layout only records the height and reports
        // nothing.
        if (visibleHeight == 0) {
            visibleHeight = height;
            return;
        }
        // Example: baseline 2000, keyboard opens, height 1200; the difference of 800 is over 200,
        // so keyBoardShow(800) fires and the baseline becomes 1200.
        if (visibleHeight - height > 200) {
            if (listener != null) {
                listener.keyBoardShow(visibleHeight - height);
            }
            // The baseline moves only when an event fires, so smaller changes are measured against
            // the older height.
            visibleHeight = height;
        } else if (height - visibleHeight > 200) {
            if (listener != null) {
                listener.keyBoardHide(height - visibleHeight);
            }
            visibleHeight = height;
        }
    }

    public interface OnSoftKeyBoardChangeListener {
        void keyBoardShow(int height);

        void keyBoardHide(int height);
    }
}

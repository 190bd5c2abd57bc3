package com.gardetor.voice;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;


import java.time.Duration;

import org.robolectric.RuntimeEnvironment;

/** What a person does on the screens: tap rows, read popups, let time pass. */
final class Ui {

    private Ui() {
    }

    /** The content of the popup shown last, or null when none shows. */
    static View popupView() {
        shadowOf(Looper.getMainLooper()).idle();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        return popup == null || !popup.isShowing() ? null : popup.getContentView();
    }

    static String popupText() {
        View view = popupView();
        return view == null ? null : StartTest.texts(view);
    }

    /** Runs the main looper's clock forward (delayed posts, countdowns). */
    static void advance(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    static void clickChild(RecyclerView list, int position, int id) {
        View child = holder(list, position).itemView.findViewById(id);
        assertNotNull("no view " + id + " in row " + position, child);
        child.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The list's row at position, the list laid out on a phone-sized screen first. */
    static RecyclerView.ViewHolder holder(RecyclerView list, int position) {
        list.scrollToPosition(position);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull("no row " + position + " of " + list.getAdapter().getItemCount(), holder);
        return holder;
    }

    /** Presses and taps a view that reacts only to presses (a tab radio button). */
    static void press(View view) {
        view.setPressed(true);
        view.performClick();
        view.setPressed(false);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Drags on a view laid out width pixels wide from one fraction of its width to another. */
    static void drag(View view, int width, float from, float to) {
        view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, width, 100);
        float x0 = view.getPaddingLeft() + from * (width - view.getPaddingLeft() - view.getPaddingRight());
        float x1 = view.getPaddingLeft() + to * (width - view.getPaddingLeft() - view.getPaddingRight());
        long t = android.os.SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x0, 50, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, x1, 50, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, x1, 50, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }
}

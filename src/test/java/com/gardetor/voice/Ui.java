package com.gardetor.voice;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import com.gardetor.voice.ui.activity.SplashActivity;
import com.gardetor.voice.ui.activity.home.HomeActivity;

import java.time.Duration;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** What a person does on the screens: start the app, tap rows, read popups, let time pass. */
final class Ui {

    private Ui() {
    }

    static HomeActivity startHome() {
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName(RuntimeEnvironment.getApplication(), SplashActivity.class.getName());
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, intent).setup().get();
        if (splash.agreementDialog != null) {
            splash.agreementDialog.findViewById(R.id.tv_agree).performClick();
        }
        AppTestBase.waitUntil("Home is opened", () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        HomeActivity home = AppTestBase.nextActivity(HomeActivity.class);
        dismissPopups();
        return home;
    }

    /** Closes the popups the start shows over Home (the daily notice and the like). */
    static void dismissPopups() {
        advance(500);
        PopupWindow popup;
        while ((popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow()) != null && popup.isShowing()) {
            popup.dismiss();
            advance(300);
        }
    }

    /** The content of the popup shown last, or null when none shows. */
    static View popupView() {
        shadowOf(Looper.getMainLooper()).idle();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        return popup == null || !popup.isShowing() ? null : popup.getContentView();
    }

    static String popupText() {
        View view = popupView();
        StringBuilder out = new StringBuilder();
        if (view != null) {
            collectTexts(view, out);
        }
        return view == null ? null : out.toString();
    }

    private static void collectTexts(View view, StringBuilder out) {
        if (view instanceof android.widget.TextView) {
            out.append(((android.widget.TextView) view).getText()).append('\n');
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                collectTexts(((android.view.ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    /** Runs the main looper's clock forward (delayed posts, countdowns). */
    static void advance(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Taps the list row at position, as a finger would (the list is laid out on a phone-sized screen first). */
    static void clickItem(RecyclerView list, int position) {
        holder(list, position).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void clickChild(RecyclerView list, int position, int id) {
        holder(list, position).itemView.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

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

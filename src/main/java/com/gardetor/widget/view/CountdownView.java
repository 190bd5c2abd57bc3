/*
 * Turns a text view into a 60-second countdown button by posting itself as a Runnable.
 * startCountdown saves the current text, disables the view and schedules run. run shows the
 * seconds left and reposts every second until the count hits zero, then restores the saved text,
 * re-enables the view and calls the callback.
 */
package com.gardetor.widget.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

/**
 * 获取验证码按钮：开始后不可点，每秒显示剩余秒数；结束后恢复原文字和可点，并调用 onCountdownFinish。
 */
public class CountdownView extends AppCompatTextView implements Runnable {
    /**
     * run shows 60 down to 1, one per second, with the first tick posted immediately.
     */
    private static final int TOTAL_SECONDS = 60;

    /** Runs on the main thread when the countdown reaches zero (not on stopCountdown). */
    public Runnable onCountdownFinish;

    private int currentSecond;
    private CharSequence recordText;

    public CountdownView(Context context) {
        this(context, null);
    }

    public CountdownView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public void startCountdown() {
        // Drops a pending tick so a restart doesn't run two chains of ticks.
        removeCallbacks(this);
        recordText = getText();
        setEnabled(false);
        currentSecond = TOTAL_SECONDS;
        post(this);
    }

    public void stopCountdown() {
        removeCallbacks(this);
        currentSecond = 0;
        if (recordText != null) {
            setText(recordText);
        }
        setEnabled(true);
    }

    @Override
    public void run() {
        // Reached one second after "1 s" is shown.
        if (currentSecond == 0) {
            stopCountdown();
            if (onCountdownFinish != null) {
                onCountdownFinish.run();
            }
            return;
        }
        setText(currentSecond + " s");
        currentSecond--;
        postDelayed(this, 1000);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Cancels pending ticks so none run after the view leaves the window; the text and enabled
        // state stay as they were.
        removeCallbacks(this);
        super.onDetachedFromWindow();
    }
}

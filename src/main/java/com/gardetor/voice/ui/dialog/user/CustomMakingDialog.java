/*
 * In-progress popup showing a message and an animated GIF from assets, with an optional timeout.
 * startTimer, reached through enableTimer(true), schedules onTimeout on the main thread after
 * timeoutMillis. onTimeout dismisses and then runs timeoutCallback, and the confirm button takes
 * that same path at once. Cancel dismisses and runs cancelCallback. dismiss disposes the timer and
 * stops the GIF. The timeout is read when the timer starts, so setTimeoutMillis must come before
 * enableTimer.
 */
package com.gardetor.voice.ui.dialog.user;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import aop.SingleClick;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import com.gardetor.voice.R;

import io.reactivex.rxjava3.disposables.Disposable;

import errorhandler.ErrorLogger;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import log.Logger;

import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifImageView;

import razerdp.basepopup.BasePopupWindow;

import io.reactivex.rxjava3.core.Observable;

/**
 * 制作中的提示弹窗，可设置超时
 */
public class CustomMakingDialog extends BasePopupWindow {

    /**
     * 2 × 60 × 1000 = 120,000 ms, two minutes.
     */
    public static final int TIMEOUT_MILLIS = 2 * 60 * 1000;

    public static final int DEFAULT_INTERVAL_MILLIS = 10 * 1000;
    public final TextView contentView;
    public final ImageView confirmView;
    public final TextView cancelView;
    /**
     * Read only inside startTimer; changing it afterwards does not reschedule a running timer.
     */
    public int timeoutMillis = TIMEOUT_MILLIS;
    public Runnable timeoutCallback;
    /**
     * Holds the pending timer; it is replaced on each startTimer and never set back to null.
     */
    public Disposable disposable;
    public Runnable cancelCallback;
    public GifDrawable gifDrawable;

    public CustomMakingDialog(Context context, String message) {
        super(context);
        setContentView(R.layout.dialog_custom_making);
        setPopupGravity(17);
        contentView = findViewById(R.id.tvContent);
        confirmView = findViewById(R.id.tvConfirm);
        confirmView.setOnClickListener(new View.OnClickListener() {
            @SingleClick
            @Override
            public void onClick(View v) {
                // Confirm reuses the timeout path, so timeoutCallback runs on confirm as well as
                // on expiry.
                onTimeout();

            }
        });
        cancelView = findViewById(R.id.tvCancel);
        cancelView.setOnClickListener(new View.OnClickListener() {
            @SingleClick
            @Override
            public void onClick(View v) {
                // dismiss() already stops the timer here, so the timer cannot fire onTimeout after
                // cancelling.
                dismiss();
                cancelTimer();
                if (cancelCallback != null) cancelCallback.run();
            }
        });
        setMessage(message);
    }

    public void setMessage(String message) {
        contentView.setText(message);
        // Also cancels any running timer, so calling setMessage after enableTimer(true) stops the
        // countdown until startTimer is called again.
        cancelTimer();
        // 使用GifImageView控件来加载
        GifImageView gifImageView = findViewById(R.id.gifImageView);
        try {
            GifDrawable previous = gifDrawable;
            // If this throws, gifDrawable keeps its previous value and the view keeps the old
            // animation.
            gifDrawable = new GifDrawable(getContext().getAssets(), "doing_animation.gif");
            gifImageView.setImageDrawable(gifDrawable);
            // The old drawable is recycled only after the new one is on the view, so the view
            // never holds a recycled drawable.
            if (previous != null) previous.recycle();
            gifDrawable.start();
        } catch (IOException e) {
            Logger.error("GifDrawable err" + e.getLocalizedMessage());
        }
    }

    public void setOnTimeout(Runnable timeoutCallback) {
        this.timeoutCallback = timeoutCallback;
    }

    public CustomMakingDialog setTimeoutMillis(int timeoutMillis) {
        this.timeoutMillis = timeoutMillis;
        return this;
    }

    public CustomMakingDialog setCancelVisible(boolean visibility) {
        // INVISIBLE keeps the cancel button's space, unlike confirm, which collapses with GONE.
        cancelView.setVisibility(visibility ? View.VISIBLE : View.INVISIBLE);
        return this;
    }

    public CustomMakingDialog setConfirmVisible(boolean visibility) {
        confirmView.setVisibility(visibility ? View.VISIBLE : View.GONE);
        return this;
    }

    public final void startTimer() {
        // Disposing first keeps at most one timer pending.
        cancelTimer();
        // Emits once after the delay on the main thread; errors go to ErrorLogger instead of
        // crashing.
        disposable = Observable.timer(timeoutMillis, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                .subscribe(tick -> onTimeout(), error -> ErrorLogger.log("error:", error));
    }

    @Override
    public void dismiss() {
        dismiss(true);
        cancelTimer();
        if (gifDrawable != null) {
            // The GIF is only stopped, not recycled; the next setMessage recycles it.
            gifDrawable.stop();
        }
    }

    public final void onTimeout() {
        // Dismissing first also disposes the timer, so a confirm tap cannot be followed by a
        // second timeout callback.
        dismiss();
        if (timeoutCallback != null) {
            timeoutCallback.run();
        }
    }

    public final void cancelTimer() {
        if (disposable != null) {
            // Disposing an already disposed timer has no effect, so repeated calls are harmless.
            disposable.dispose();
        }
    }

    public void setOnCancel(Runnable cancelCallback) {
        this.cancelCallback = cancelCallback;
    }

    public CustomMakingDialog enableTimer(boolean enable) {
        // false starts nothing and leaves any existing timer running.
        if (enable) {
            startTimer();
        }
        return this;
    }
}

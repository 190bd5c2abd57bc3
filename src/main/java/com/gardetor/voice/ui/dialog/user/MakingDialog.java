/*
 * Shows a centered popup that outside touches cannot close, with a message, a looping GIF from
 * assets, and confirm and close icons. setContent swaps in the text and a new GIF and cancels any
 * countdown; the constructor calls it, so the animation starts at once. An enabled countdown calls
 * confirm after timeoutMillis, just as the confirm icon does, and every close goes through
 * dismiss.
 */
package com.gardetor.voice.ui.dialog.user;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import aop.SingleClick;

import com.gardetor.voice.R;

import errorhandler.ErrorLogger;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import log.Logger;

import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifImageView;

import razerdp.basepopup.BasePopupWindow;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import io.reactivex.rxjava3.core.Observable;

import io.reactivex.rxjava3.disposables.Disposable;

public class MakingDialog extends BasePopupWindow {
    public static final int DEFAULT_DELAY_MS = 5000;
    public static final int MAX_DELAY_MS = 10000;
    /**
     * Read only when the countdown starts, so setTimeout must come before
     * setCountdownEnabled(true): setTimeout(3000).setCountdownEnabled(true) confirms after 3000
     * ms, while the reverse order waits 5000.
     */
    public int timeoutMillis = DEFAULT_DELAY_MS;
    public Runnable confirmCallback;
    public Disposable disposable;
    public final TextView contentText;
    public final ImageView confirmView;
    public final ImageView closeView;
    public GifDrawable gifDrawable;

    public MakingDialog(Context context, String content) {
        super(context);
        setContentView(R.layout.dialog_making);
        setPopupGravity(Gravity.CENTER);
        setOutSideTouchable(false);
        setOutSideDismiss(false);
        contentText = (TextView) findViewById(R.id.tvContent);
        confirmView = (ImageView) findViewById(R.id.tvConfirm);
        confirmView.setOnClickListener(new View.OnClickListener() {
            @Override
            @SingleClick()
            public void onClick(View v) {
                confirm();
            }
        });
        closeView = (ImageView) findViewById(R.id.ivClose);
        closeView.setOnClickListener(new View.OnClickListener() {
            @Override
            @SingleClick()
            public void onClick(View v) {
                dismiss();
            }
        });
        setContent(content);
    }

    // Confirms automatically once the timeout has elapsed.
    private void startCountdown() {
        // Disposing the old subscription first keeps at most one timer pending, so enabling twice
        // restarts the wait from zero.
        cancelCountdown();
        // The timer emits once after the delay on the main thread; its Disposable is kept so
        // dismiss and setContent can stop it before it fires.
        disposable = Observable.timer(timeoutMillis, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread()).subscribe(aLong -> onCountdownFinished(aLong), MakingDialog::logError);
    }

    private void confirm() {
        // Dismissing first also disposes the timer and stops the GIF before the listener runs;
        // with a null listener the popup just closes.
        dismiss();
        if (confirmCallback != null) {
            confirmCallback.run();
        }
    }

    private void cancelCountdown() {
        if (disposable != null) {
            disposable.dispose();
        }
    }

    private void onCountdownFinished(Long aLong) {
        confirm();
    }

    private static void logError(Throwable e) throws Exception {
        ErrorLogger.log("error:", e);
    }

    public MakingDialog setCloseVisible(boolean visible) {
        // GONE rather than INVISIBLE, so a hidden icon takes no layout space.
        closeView.setVisibility(visible ? View.VISIBLE : View.GONE);
        return this;
    }

    public MakingDialog setConfirmVisible(boolean visible) {
        confirmView.setVisibility(visible ? View.VISIBLE : View.GONE);
        return this;
    }

    @Override
    public void dismiss() {
        // Passes true to the base class overload, then tears down the timer and the GIF, so
        // closing by any path stops both.
        dismiss(true);
        cancelCountdown();
        if (gifDrawable != null) gifDrawable.stop();
    }

    /**
     * Passing false changes nothing; a running countdown is cancelled only by dismiss() or setContent.
     */
    public MakingDialog setCountdownEnabled(boolean enable) {
        if (enable) {
            startCountdown();
        }
        return this;
    }

    public void setContent(String msg) {
        contentText.setText(msg);
        cancelCountdown();
        GifImageView gifImageView = (GifImageView) findViewById(R.id.gifImageView);
        try {
            // A new drawable is made on each call. On IOException only a log line is written, and
            // gifDrawable keeps its previous value, possibly null, which dismiss() checks.
            GifDrawable previous = gifDrawable;
            gifDrawable = new GifDrawable(getContext().getAssets(), "doing_animation.gif");
            gifImageView.setImageDrawable(gifDrawable);
            // The old drawable is recycled only after the view holds the new one, so the view
            // never draws a recycled drawable.
            if (previous != null) previous.recycle();
            gifDrawable.start();
        } catch (IOException e) {
            Logger.error("GifDrawable err" + e.getLocalizedMessage());
        }
    }

    public void setOnConfirmListener(Runnable onConfirmListener) {
        this.confirmCallback = onConfirmListener;
    }

    public MakingDialog setTimeout(int timeout) {
        this.timeoutMillis = timeout;
        return this;
    }
}

package com.gardetor.voice.ui.dialog.user;

import android.content.Context;
import android.view.Gravity;

import androidx.appcompat.app.AppCompatActivity;

import app.binding.DialogSavingBinding;

import com.arthenica.ffmpegkit.FFmpegKit;

import java.io.IOException;
import java.util.concurrent.Callable;

import log.Logger;

import io.reactivex.rxjava3.schedulers.Schedulers;

import pl.droidsonroids.gif.GifDrawable;

import razerdp.basepopup.BasePopupWindow;

import io.reactivex.rxjava3.core.Observable;

public class SavingDialog extends BasePopupWindow {
    public final DialogSavingBinding binding;

    public GifDrawable gifDrawable;

    public SavingDialog(Context context, String content) {
        super(context);

        // The context must be an AppCompatActivity, or this cast throws ClassCastException.
        binding = DialogSavingBinding.inflate(((AppCompatActivity) context).getLayoutInflater(), null, false);
        setContentView(binding.rootView);
        setPopupGravity(Gravity.CENTER);
        setOutSideTouchable(false);
        setOutSideDismiss(false);

        showSavingState(content);
    }

    /**
     * After dismiss(true), FFmpegKit.cancel() with no session id stops every running FFmpegKit session.
     * It runs on Schedulers.io() and the result is ignored.
     */
    @Override
    public void dismiss() {
        dismiss(true);

        //后台取消正在执行的FFmpeg任务
        Observable.fromCallable(new Callable<Integer>() {
            @Override
            public Integer call() throws Exception {
                FFmpegKit.cancel();
                return 0;
            }
        }).subscribeOn(Schedulers.io()).subscribe();

        if (gifDrawable != null)
            gifDrawable.stop();
    }

    /**
     * If the asset fails to load, the error is only logged and gifDrawable keeps its old value
     * (null on first call), so dismiss() skips stop().
     */
    public void showSavingState(String content) {
        binding.tvContent.setText(content);
        try {
            GifDrawable previous = gifDrawable;
            gifDrawable = new GifDrawable(getContext().getAssets(), "doing_animation.gif");
            binding.gifImageView.setImageDrawable(gifDrawable);
            if (previous != null) previous.recycle();
            gifDrawable.start();
        } catch (IOException e) {
            Logger.error("GifDrawable err" + e.getLocalizedMessage());
        }
    }
}

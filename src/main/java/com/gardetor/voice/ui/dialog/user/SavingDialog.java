package com.gardetor.voice.ui.dialog.user;

import android.content.Context;
import android.view.Gravity;

import androidx.appcompat.app.AppCompatActivity;

import app.binding.DialogSavingBinding;

import com.arthenica.ffmpegkit.FFmpegKit;

import java.io.IOException;
import java.util.concurrent.Callable;

import log.Logger;

import ok.b_2;

import pl.droidsonroids.gif.f_2;

import razerdp.basepopup.BasePopupWindow;

import zj.b0_2;

public class SavingDialog extends BasePopupWindow {
    public final DialogSavingBinding binding;

    public f_2 gifDrawable;

    public SavingDialog(Context context, String content) {
        super(context, 0, 0, 0);

        // The context must be an AppCompatActivity, or this cast throws ClassCastException.
        binding = DialogSavingBinding.inflate(((AppCompatActivity) context).getLayoutInflater(), null, false);
        d1(binding.rootView);
        Q1(Gravity.CENTER);
        I1(false);
        H1(false);

        showSavingState(content);
    }

    /**
     * After q(true), FFmpegKit.cancel() with no session id stops every running FFmpegKit session.
     * It runs on b_2.d() and the result is ignored.
     */
    @Override
    public void p() {
        q(true);

        //后台取消正在执行的FFmpeg任务
        b0_2.H2(new Callable<Integer>() {
            @Override
            public Integer call() throws Exception {
                FFmpegKit.cancel();
                return 0;
            }
        }).G5(b_2.d()).A5();

        if (gifDrawable != null)
            gifDrawable.stop();
    }

    /**
     * If the asset fails to load, the error is only logged and gifDrawable keeps its old value
     * (null on first call), so p() skips stop().
     */
    public void showSavingState(String content) {
        binding.tvContent.setText(content);
        try {
            gifDrawable = new f_2(t().getAssets(), "doing_animation.gif");
            binding.gifImageView.setImageDrawable(gifDrawable);
            gifDrawable.start();
        } catch (IOException e) {
            Logger.error("GifDrawable err" + e.getLocalizedMessage());
        }
    }
}

/*
 * Receives recorder callbacks for RecordNewDialog, copying status changes into its audioStatus and
 * drawing audio bytes into both waveform views on the main thread after a 100 ms delay.
 */
package com.gardetor.voice.ui.dialog.ai;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import com.gardetor.voice.utils.record.AudioRecorder;
import com.gardetor.voice.utils.record.RecordStreamListener;

import errorhandler.ErrorLogger;

import java.util.concurrent.TimeUnit;

import log.Logger;

import io.reactivex.rxjava3.core.Observable;

// 录音流监听：同步录音状态并刷新波形
public class RecordStreamHandler implements RecordStreamListener {
    private final RecordNewDialog dialog;

    public RecordStreamHandler(final RecordNewDialog dialog) {
        this.dialog = dialog;
    }

    /**
     * Adds every step-th byte to both waves.
     */
    private void drawWave(byte[] data, int step, Long tick) throws Exception {
        for (int i = 0; i < data.length; i += step) {
            dialog.binding.waveViewLeft.addData(data[i]);
            dialog.binding.waveViewRight.addData(data[i]);
        }
    }

    @Override
    public void onStatusChanged(AudioRecorder.AudioStatus status) {
        dialog.audioStatus = status;
        Logger.d(RecordNewDialog.TAG, "onAudioStatus audioStatus:" + status);
    }

    @Override
    public void onAudioData(byte[] data, int offset, int length) {
        // The step is the chunk length capped at 6000, so a 4096-byte chunk adds only byte 0, and
        // a 10000-byte chunk adds bytes 0 and 6000.
        int step = Math.min(data.length, RecordNewDialog.MAX_WAVE_BYTES);
        dialog.audioDisposable =
                Observable.timer(100L, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribeOn(AndroidSchedulers.mainThread())
                        .subscribe(tick -> drawWave(data, step, tick),
                                throwable -> ErrorLogger.log("error:", throwable));
    }
}

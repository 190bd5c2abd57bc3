/*
 * Receives audio recorder callbacks for a RecordDialog. Each status change is stored in the
 * dialog's audioStatus, which the dialog's tick reads. Each audio chunk is sampled into both wave
 * views after a 100 ms timer, on the main thread.
 */
package com.gardetor.voice.ui.dialog.ai;

import io.reactivex.rxjava3.schedulers.Schedulers;

import com.gardetor.voice.utils.record.AudioRecorder;
import com.gardetor.voice.utils.record.RecordStreamListener;

import errorhandler.ErrorLogger;

import java.util.concurrent.TimeUnit;

import log.Logger;

import io.reactivex.rxjava3.core.Observable;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

public class AudioStreamListener implements RecordStreamListener {
    public final RecordDialog dialog;

    public AudioStreamListener(final RecordDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onStatusChanged(AudioRecorder.AudioStatus status) {
        dialog.audioStatus = status;
        Logger.d(RecordDialog.TAG, "onAudioStatus audioStatus:" + status);
    }

    @Override
    public void onAudioData(final byte[] data, int offset, int length) {
        // Sampling stride is the chunk length capped at MAX_CHUNK_SIZE, so 3000 bytes give 3000
        // and 12000 bytes give 6000.
        final int maxLength = Math.min(data.length, RecordDialog.MAX_CHUNK_SIZE);
        // Each chunk replaces saveDisposable with a new delayed update. Views are only touched on
        // the main thread.
        dialog.saveDisposable = Observable.timer(100, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aLong -> appendWaveform(data, maxLength, aLong), throwable -> logErrorSafely(throwable));
    }

    private void appendWaveform(byte[] data, int maxLength, Long aLong) throws Exception {
        // Takes one byte every maxLength bytes from index 0. For example, 12000 bytes add data[0]
        // and data[6000], and 3000 bytes add only data[0]. An empty array adds nothing.
        for (int i = 0; i < data.length; i += maxLength) {
            dialog.leftWaveView.addData(data[i]);
            dialog.rightWaveView.addData(data[i]);
        }
    }

    public static void logErrorSafely(Throwable throwable) {
        try {
            logError(throwable);
        } catch (Throwable x2) {
            throw rethrowUnchecked(x2);
        }
    }

    private static void logError(Throwable throwable) throws Exception {
        ErrorLogger.log("error:", throwable);
    }

    /**
     * The cast is to an erased type, so a checked Throwable escapes without being declared.
     */
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable throwable) throws T {
        throw (T) throwable;
    }
}

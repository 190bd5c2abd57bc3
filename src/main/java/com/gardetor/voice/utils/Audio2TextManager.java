package com.gardetor.voice.utils;

import android.os.Handler;
import android.os.Looper;

import com.blankj.utilcode.util.Utils;
import com.gardetor.base.BaseActivity;
import com.gardetor.voice.data.MediaInfo;

import java.io.File;

/**
 * Turns the speech in one audio file into text through a FlashRecognizerManager of its own, so
 * that several files recognised at once each get their own text. The callback gets the text once,
 * on the main thread, or an empty string when recognition fails.
 */
public class Audio2TextManager {
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final FlashRecognizerManager recognizer = new FlashRecognizerManager();
    private final Utils.Consumer<String> resultMethod = this::onResult;
    private Utils.Consumer<String> callback;

    public void setCallback(Utils.Consumer<String> callback) {
        this.callback = callback;
    }

    public void start(BaseActivity activity, String audioPath) {
        recognizer.registerResultMethod(resultMethod);
        File file = new File(audioPath);
        MediaInfo mediaInfo = new MediaInfo(audioPath, file.getName(), file.length(), file.lastModified());
        recognizer.requestStsAndRecognize(activity, mediaInfo);
    }

    /**
     * The manager is still walking its consumer list here, so leaving it is posted, not done now.
     */
    private void onResult(String text) {
        mainHandler.post(() -> {
            recognizer.unregisterResultMethod(resultMethod);
            if (callback != null) {
                callback.accept(text);
            }
        });
    }
}

package com.gardetor.voice.utils.record;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.os.Handler;
import android.os.Looper;

import androidx.core.content.ContextCompat;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import log.Logger;

/**
 * Records the microphone as 16-bit mono PCM at AudioParam.AUDIO_SAMPLE_RATE into
 * AudioFileUtils' pcm folder; on a saving stop, FFmpegUtil turns it into an mp3 in the changer
 * folder and the listener gets the mp3 path on the main thread. One recording at a time.
 */
public class AudioRecorder {
    private static final String TAG = "AudioRecorder";
    private static final AudioRecorder instance = new AudioRecorder();

    /**
     * Capture, file writing and conversion run here one after another, so a conversion starts only
     * once the last samples are written.
     */
    private final ExecutorService worker = Executors.newSingleThreadExecutor();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private AudioRecord audioRecord;
    private int bufferSize;
    private String fileName;
    private volatile AudioStatus status = AudioStatus.STATUS_READY;
    private RecordStreamListener streamListener;
    private FFmpegUtil.OnFFmpegListener ffmpegListener;

    public enum AudioStatus {
        STATUS_READY,
        STATUS_START,
        STATUS_PAUSE,
        STATUS_STOP
    }

    public static AudioRecorder getInstance() {
        return instance;
    }

    public void setStreamListener(RecordStreamListener streamListener) {
        this.streamListener = streamListener;
    }

    public void setFFmpegListener(FFmpegUtil.OnFFmpegListener ffmpegListener) {
        this.ffmpegListener = ffmpegListener;
    }

    /**
     * Prepares a new recording named {@code name}; a recording still open is dropped first. False
     * without the RECORD_AUDIO permission or when the microphone cannot be opened.
     */
    public boolean start(Activity activity, String name) {
        if (audioRecord != null) {
            stop(false);
        }
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
            return false;
        }
        bufferSize = AudioRecord.getMinBufferSize(AudioParam.AUDIO_SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT);
        if (bufferSize <= 0) {
            return false;
        }
        AudioRecord record = new AudioRecord(MediaRecorder.AudioSource.MIC, AudioParam.AUDIO_SAMPLE_RATE,
                AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT, bufferSize);
        if (record.getState() != AudioRecord.STATE_INITIALIZED) {
            record.release();
            return false;
        }
        audioRecord = record;
        fileName = name;
        new File(AudioFileUtils.getPcmFilePath(name)).delete();
        setStatus(AudioStatus.STATUS_READY);
        return true;
    }

    /**
     * Starts capturing, or continues after pause().
     */
    public void record() {
        if (audioRecord == null || status == AudioStatus.STATUS_START) {
            return;
        }
        audioRecord.startRecording();
        setStatus(AudioStatus.STATUS_START);
        AudioRecord record = audioRecord;
        String pcmPath = AudioFileUtils.getPcmFilePath(fileName);
        worker.execute(() -> writePcm(record, pcmPath));
    }

    private void writePcm(AudioRecord record, String pcmPath) {
        byte[] buffer = new byte[bufferSize];
        try (FileOutputStream out = new FileOutputStream(pcmPath, true)) {
            while (status == AudioStatus.STATUS_START) {
                int read = record.read(buffer, 0, buffer.length);
                if (read < 0) {
                    break;
                }
                if (read > 0) {
                    out.write(buffer, 0, read);
                    if (streamListener != null) {
                        streamListener.onAudioData(buffer, 0, read);
                    }
                }
            }
        } catch (IOException e) {
            Logger.e("writePcm err:" + e);
        }
    }

    public void pause() {
        if (audioRecord == null || status != AudioStatus.STATUS_START) {
            return;
        }
        setStatus(AudioStatus.STATUS_PAUSE);
        audioRecord.stop();
    }

    /**
     * Ends the recording. With {@code save} the PCM file becomes an mp3 (the listener set through
     * setFFmpegListener hears the result); without it the PCM file is deleted.
     */
    public void stop(boolean save) {
        if (audioRecord == null) {
            return;
        }
        boolean recording = status == AudioStatus.STATUS_START;
        setStatus(AudioStatus.STATUS_STOP);
        if (recording) {
            audioRecord.stop();
        }
        AudioRecord record = audioRecord;
        audioRecord = null;
        String name = fileName;
        FFmpegUtil.OnFFmpegListener listener = ffmpegListener;
        worker.execute(() -> {
            record.release();
            String pcmPath = AudioFileUtils.getPcmFilePath(name);
            if (!save) {
                new File(pcmPath).delete();
            } else if (!new File(pcmPath).exists()) {
                Logger.d(TAG, "stop: nothing recorded");
                if (listener != null) {
                    mainHandler.post(listener::onError);
                }
            } else {
                FFmpegUtil ffmpegUtil = FFmpegUtil.getInstance();
                ffmpegUtil.setOnFFmpegListener(new FFmpegUtil.OnFFmpegListener() {
                    @Override
                    public void onFinish(String mp3Path) {
                        if (listener != null) {
                            mainHandler.post(() -> listener.onFinish(mp3Path));
                        }
                    }

                    @Override
                    public void onError() {
                        if (listener != null) {
                            mainHandler.post(listener::onError);
                        }
                    }
                });
                ffmpegUtil.makePcmFileToMp3File(pcmPath, AudioFileUtils.getMp3FilePath(name), true);
            }
        });
    }

    private void setStatus(AudioStatus status) {
        this.status = status;
        if (streamListener != null) {
            streamListener.onStatusChanged(status);
        }
    }
}

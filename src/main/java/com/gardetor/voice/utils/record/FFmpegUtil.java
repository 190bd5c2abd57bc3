/*
 * Converts PCM or WAV recordings to MP3 by running FFmpegKit commands synchronously, then may
 * delete the source file and report through one listener. Everything goes through a single shared
 * instance, so the listener set by one caller gets the callbacks for every conversion and must be
 * set before converting. A missing source file returns quietly with no callback.
 */
package com.gardetor.voice.utils.record;

import com.arthenica.ffmpegkit.FFmpegKit;
import com.arthenica.ffmpegkit.FFmpegSession;
import com.arthenica.ffmpegkit.ReturnCode;

import java.io.File;
import java.util.List;
import java.util.Locale;

import log.Logger;

public class FFmpegUtil {

    private static final String TAG = "FFmpegUtil";

    private final static FFmpegUtil instance = new FFmpegUtil();

    public static FFmpegUtil getInstance() {
        return instance;
    }

    /**
     * Only files that exist are deleted; a failed delete is logged, not thrown.
     */
    public final void deleteFiles(List<String> files) {
        File file;
        for (int i = 0; i < files.size(); i++) {
            file = new File(files.get(i));
            Logger.d("Pcm2Mp3", "name:" + file.getName());
            if (file.exists()) {
                boolean success = file.delete();
                Logger.d("Pcm2Mp3", "name:" + file.getName() + ", success:" + success);
            }
        }
    }

    public interface OnFFmpegListener {
        void onFinish(String mp3Path);

        void onError();
    }

    /**
     * One slot shared by all callers: setting it replaces the previous listener, and null turns
     * callbacks off.
     */
    private OnFFmpegListener onFFmpegListener;

    /**
     * 把 pcm 文件转码成 mp3，
     * updateOutput 为 true 时，转码成功后删除 pcm 文件并回调。
     *
     * @param pcmPath pcm 文件路径
     */
    public void makePcmFileToMp3File(String pcmPath, String mp3Path, boolean updateOutput) {
        File pcmFile = new File(pcmPath);
        if (!pcmFile.exists()) {
            // No onFinish or onError is sent here, so a listener cannot tell this case apart from
            // a call that never happened.
            return;
        }

        int audioSampleRate = AudioParam.AUDIO_SAMPLE_RATE;
        // Raw PCM has no header, so the options before -i state the sample format, mono and the
        // rate; -y overwrites an existing output file.
        String cmd = "-y -f s16be -ac 1 -ar %d -acodec pcm_s16le -i %s %s";
        cmd = String.format(Locale.getDefault(), cmd, audioSampleRate, pcmPath, mp3Path);

        Logger.d(TAG, "makePCMFileToMp3File cmd :" + cmd);
        // execute blocks until ffmpeg ends, so callbacks run on the thread that called this
        // method.
        FFmpegSession session = FFmpegKit.execute(cmd);
        if (ReturnCode.isSuccess(session.getReturnCode())) {
            Logger.d(TAG, "makePCMFileToMp3File onFinish");
            // If updateOutput is false, a success keeps the source and sends no callback, but a
            // failure still calls onError.
            if (updateOutput) {
                boolean success = pcmFile.delete();
                if (onFFmpegListener != null) {
                    onFFmpegListener.onFinish(mp3Path);
                }
                Logger.d(TAG, "makePCMFileToMp3File deletePcmFile name:" + pcmFile.getName() + ", success:" + success + ",makePCMFileToMp3File:" + mp3Path);
            }
        } else {
            if (onFFmpegListener != null) {
                onFFmpegListener.onError();
            }
            Logger.d(TAG, "makePCMFileToMp3File onError");
        }
    }

    /**
     * 把准备好的 wav 文件转码成 mp3，
     * updateOutput 为 true 时，转码成功后删除 wav 文件并回调。
     */
    public void makeWavFileToMp3File(String wavPath, String audioFileSource, boolean updateOutput) {
        File wavFile = new File(wavPath);
        if (!wavFile.exists()) {
            return;
        }

        // The WAV header supplies the rate and channels; the output is forced to MP3 with the LAME
        // encoder, whatever its extension.
        String cmd = "-y -i %s -f mp3 -acodec libmp3lame %s";
        cmd = String.format(cmd, wavPath, audioFileSource);

        Logger.d(TAG, "makeWavFileToMp3File cmd :" + cmd);
        FFmpegSession session = FFmpegKit.execute(cmd);
        if (ReturnCode.isSuccess(session.getReturnCode())) {
            Logger.d(TAG, "makeWavFileToMp3File onFinish");
            if (updateOutput) {
                boolean success = wavFile.delete();
                if (onFFmpegListener != null) {
                    onFFmpegListener.onFinish(audioFileSource);
                }
                Logger.d(TAG, "makeWavFileToMp3File deletePcmFile name:" + wavFile.getName() + ", success:" + success);
            }
        } else {
            if (onFFmpegListener != null) {
                onFFmpegListener.onError();
            }
            Logger.d(TAG, "makeWavFileToMp3File onError");
        }
    }

    public void setOnFFmpegListener(OnFFmpegListener onFFmpegListener) {
        this.onFFmpegListener = onFFmpegListener;
    }

}

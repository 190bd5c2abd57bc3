/*
 * The recorder uses these callbacks to deliver raw audio chunks and to report status changes.
 */
package com.gardetor.voice.utils.record;

public interface RecordStreamListener {
    /**
     * 音频原始数据输出
     */
    void onAudioData(byte[] data, int offsetInBytes, int sizeInBytes);

    /**
     * 录音状态
     */
    void onStatusChanged(AudioRecorder.AudioStatus status);
}

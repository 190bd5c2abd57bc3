/*
 * Holds the recording sample rate in Hz, used for raw PCM conversion.
 */
package com.gardetor.voice.utils.record;

public class AudioParam {
    public static final int AUDIO_SAMPLE_RATE = 44100;
}

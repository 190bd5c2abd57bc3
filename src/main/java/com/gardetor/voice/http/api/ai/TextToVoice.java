/*
 * Holds a text-to-speech result made of an audio file URL and a nested request data object, filled
 * from JSON keys that match the field names.
 */
package com.gardetor.voice.http.api.ai;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

/**
 * TTS创作 数据
 */
public class TextToVoice implements Parcelable {

    public static final Creator<TextToVoice> CREATOR = new Creator<TextToVoice>() {
        @Override
        public TextToVoice createFromParcel(Parcel source) {
            return new TextToVoice(source);
        }

        @Override
        public TextToVoice[] newArray(int size) {
            return new TextToVoice[size];
        }
    };
    private String file_url;
    private RequestData request_data;

    public RequestData getRequestData() {
        return request_data;
    }

    public String getAudioUrl() {
        return file_url;
    }

    /**
     * Only file_url goes through a Parcel, so request_data is null on a copy read back.
     */
    public TextToVoice(Parcel in) {
        file_url = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public String toString() {
        return "TextToVoiceTransition{" +
                "file_url='" + file_url + '\'' +
                ", request_data=" + request_data +
                '}';
    }

    /**
     * Writes file_url alone, which matches the single read in the Parcel constructor.
     */
    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {
        dest.writeString(file_url);
    }
}

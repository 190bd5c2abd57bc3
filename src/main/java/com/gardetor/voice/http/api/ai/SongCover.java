/*
 * Pairs a model id and a file url with the RequestData conditions of a cover result, and can pass
 * through an Android Parcel.
 */
package com.gardetor.voice.http.api.ai;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

public class SongCover implements Parcelable {
    private int model_id;
    private String file_url;
    private RequestData condition;

    public int getModelId() {
        return model_id;
    }

    public String getFileUrl() {
        return file_url;
    }

    /**
     * Returns the condition field.
     */
    public RequestData getRequestData() {
        return condition;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public String toString() {
        return "SpkReprint{" +
                "model_id=" + model_id +
                ", request_data=" + condition +
                '}';
    }

    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {
        // Only model_id and file_url are written, and the Parcel constructor reads them back in
        // the same order. condition is not written, so a copy rebuilt from a Parcel has a null
        // condition.
        dest.writeInt(this.model_id);
        dest.writeString(this.file_url);
    }

    public SongCover(Parcel in) {
        this.model_id = in.readInt();
        this.file_url = in.readString();

    }

    public static final Parcelable.Creator<SongCover> CREATOR = new Parcelable.Creator<SongCover>() {
        @Override
        public SongCover createFromParcel(Parcel source) {
            return new SongCover(source);
        }

        @Override
        public SongCover[] newArray(int size) {
            return new SongCover[size];
        }
    };
}

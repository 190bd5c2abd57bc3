/*
 * Holds a voice id, a sample url and the RequestData condition of a song reprint result, and can
 * pass through an Android Parcel.
 */
package com.gardetor.voice.http.api.ai;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

public class SongReprint implements Parcelable {
    private int voice_id;
    private String sample_url;
    private RequestData condition;

    public int getVoiceId() {
        return voice_id;
    }

    public String getSampleUrl() {
        return sample_url;
    }

    public RequestData getCondition() {
        return condition;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public String toString() {
        // Prints voice_id under the label model_id, together with condition.
        return "SpkReprint{" +
                "model_id=" + voice_id +
                ", request_data=" + condition +
                '}';
    }

    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {
        // Only voice_id and sample_url are written, and the Parcel constructor reads them back in
        // the same order. condition is not written, so a rebuilt copy has a null condition.
        dest.writeInt(this.voice_id);
        dest.writeString(this.sample_url);
    }

    public SongReprint(Parcel in) {
        this.voice_id = in.readInt();
        this.sample_url = in.readString();

    }

    public static final Parcelable.Creator<SongReprint> CREATOR = new Parcelable.Creator<SongReprint>() {
        @Override
        public SongReprint createFromParcel(Parcel source) {
            return new SongReprint(source);
        }

        @Override
        public SongReprint[] newArray(int size) {
            return new SongReprint[size];
        }
    };
}

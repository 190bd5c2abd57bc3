/*
 * Names the writer-type endpoint, a request with no parameters, and defines AiVoiceWriterTypeData.
 * Each entry holds an id and a title, plus a selected flag that is kept only in memory.
 */
package com.gardetor.voice.http.api.ai;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import request.RequestApi;

public class AiVoiceWriterTypeApi implements RequestApi {
    @Override
    public String getApi() {
        return "ai/aiVoiceWriterType";
    }

    public static class AiVoiceWriterTypeData implements Parcelable {
        private int id;
        private String title;
        private boolean selected;

        public int getId() {
            return id;
        }

        /**
         * Returns the title field.
         */
        public String getName() {
            return title;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }

        @Override
        public String toString() {
            return new StringBuilder("AiVoiceWriterTypeData{")
                    .append("id=").append(id)
                    .append(", title='").append(title).append('\'')
                    .append('}').toString();
        }

        public AiVoiceWriterTypeData() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(@NonNull Parcel dest, int flags) {
            // Only id and title are written, and the Parcel constructor reads them in the same
            // order. selected is left out, so a rebuilt entry starts unselected.
            dest.writeInt(this.id);
            dest.writeString(this.title);
        }

        public AiVoiceWriterTypeData(Parcel in) {
            this.id = in.readInt();
            this.title = in.readString();
        }

        public static final Parcelable.Creator<AiVoiceWriterTypeData> CREATOR = new Parcelable.Creator<AiVoiceWriterTypeData>() {
            @Override
            public AiVoiceWriterTypeData createFromParcel(Parcel source) {
                return new AiVoiceWriterTypeData(source);
            }

            @Override
            public AiVoiceWriterTypeData[] newArray(int size) {
                return new AiVoiceWriterTypeData[size];
            }
        };
    }
}

/*
 * Describes a request for voice type categories, filtered by three tab flags set through chained
 * setters. AiVoiceTypeData holds one category with an id, a title and a selected flag, and it can
 * pass through an Android Parcel.
 */
package com.gardetor.voice.http.api.ai;

import android.os.Parcel;
import android.os.Parcelable;

import request.RequestApi;

public class AiVoiceTypeApi implements RequestApi {

    private int is_audio;
    private int is_song;
    private int is_text;

    @Override
    public String getApi() {
        return "ai/aiVoiceType";
    }

    /**
     * The setter names differ from the fields: setVoiceTab writes is_audio, setTagTab writes
     * is_song and setCategoryTab writes is_text. Unset flags stay 0.
     */
    public AiVoiceTypeApi setVoiceTab(int isAudio) {
        is_audio = isAudio;
        return this;
    }

    public AiVoiceTypeApi setTagTab(int isSong) {
        is_song = isSong;
        return this;
    }

    public AiVoiceTypeApi setCategoryTab(int isText) {
        is_text = isText;
        return this;
    }

    public static class AiVoiceTypeData implements Parcelable {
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

        /**
         * Prints id and title but leaves out selected.
         */
        @Override
        public String toString() {
            return new StringBuilder("AiVoiceTypeData{")
                    .append("id=").append(id)
                    .append(", title='").append(title).append('\'')
                    .append('}').toString();
        }

        public AiVoiceTypeData(int id, String title, boolean selected) {
            this.id = id;
            this.title = title;
            this.selected = selected;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Writes id, title and then selected as a 1 or 0 byte, in the order the Parcel
            // constructor reads them. Because selected is written, the flag survives the round
            // trip.
            dest.writeInt(this.id);
            dest.writeString(this.title);
            dest.writeByte(this.selected ? (byte) 1 : (byte) 0);
        }

        public AiVoiceTypeData() {
        }

        public AiVoiceTypeData(Parcel in) {
            this.id = in.readInt();
            this.title = in.readString();
            this.selected = in.readByte() != 0;
        }

        public static final Parcelable.Creator<AiVoiceTypeData> CREATOR = new Parcelable.Creator<AiVoiceTypeData>() {
            @Override
            public AiVoiceTypeData createFromParcel(Parcel source) {
                return new AiVoiceTypeData(source);
            }

            @Override
            public AiVoiceTypeData[] newArray(int size) {
                return new AiVoiceTypeData[size];
            }
        };
    }
}

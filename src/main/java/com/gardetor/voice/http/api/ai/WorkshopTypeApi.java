/*
 * Names the endpoint path for the voicePlantType list and nests one type entry: an id, title and
 * icon, plus a local selected flag with a setter. The entry is Parcelable over id, title and icon
 * only.
 */
package com.gardetor.voice.http.api.ai;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import request.RequestApi;

public class WorkshopTypeApi implements RequestApi {

    @Override
    public String getApi() {
        return "ai/voicePlantType";
    }

    public static class WorkshopTypeData implements Parcelable {
        private int id;
        private String title;
        private String icon;
        private boolean selected;

        public WorkshopTypeData() {
        }

        public String getCover() {
            return icon;
        }

        public int getId() {
            return id;
        }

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
         * Reads id, title and icon in the order that writeToParcel writes them. selected is not
         * parcelled, so a copy read back is unselected.
         */
        public WorkshopTypeData(Parcel in) {
            id = in.readInt();
            title = in.readString();
            icon = in.readString();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Prints only id and title.
         */
        @Override
        public String toString() {
            return "AiVoiceWriterTypeData{" +
                    "id=" + id +
                    ", title='" + title + '\'' +
                    '}';
        }

        @Override
        public void writeToParcel(@NonNull Parcel dest, int flags) {
            dest.writeInt(id);
            dest.writeString(title);
            dest.writeString(icon);
        }

        /**
         * Rebuilds entries through the Parcel constructor.
         */
        public static final Creator<WorkshopTypeData> CREATOR = new Creator<WorkshopTypeData>() {
            @Override
            public WorkshopTypeData createFromParcel(Parcel source) {
                return new WorkshopTypeData(source);
            }

            @Override
            public WorkshopTypeData[] newArray(int size) {
                return new WorkshopTypeData[size];
            }
        };
    }
}

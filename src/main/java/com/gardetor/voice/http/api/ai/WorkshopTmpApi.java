/*
 * Describes the request sent to the voicePlant endpoint, with the fields type, is_collect, page,
 * page_size and pid set through setters that return this for chaining. type and page default to 1,
 * page_size to 100, and is_collect and pid to 0. The nested item model carries an id, type, text,
 * audio URL, VIP value and collect value, plus local play and selection flags. It is Parcelable
 * over every field except selected.
 */
package com.gardetor.voice.http.api.ai;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import request.RequestApi;

public class WorkshopTmpApi implements RequestApi {
    /**
     * page and page_size keep these defaults, because only type, is_collect and pid have setters
     * here.
     */
    private int type = 1;
    private int is_collect;
    private int page = 1;
    private int page_size = 100;
    private int pid;

    @Override
    public String getApi() {
        return "ai/voicePlant";
    }

    public WorkshopTmpApi setTypeId(int type) {
        this.type = type;
        return this;
    }

    /**
     * Stores the value in is_collect and returns this, so it can be chained with setTypeId and
     * setPid.
     */
    public WorkshopTmpApi setShareType(int is_collect) {
        this.is_collect = is_collect;
        return this;
    }

    public WorkshopTmpApi setPid(int pid) {
        this.pid = pid;
        return this;
    }

    public static class WorkshopTmpData implements Parcelable {
        private int id;
        private int type;
        private String text;
        private String spk_video;
        private int is_vip;
        private int is_collect;

        private boolean play;
        private boolean selected;

        public void setPlaying(boolean play) {
            this.play = play;
        }

        /**
         * Takes the collect value as an int and stores it in is_collect, which getIsCollect
         * returns.
         */
        public void setFavorite(int is_collect) {
            this.is_collect = is_collect;
        }

        public int getType() {
            return type;
        }

        public boolean isPlaying() {
            return play;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }

        public boolean isSelected() {
            return selected;
        }

        public WorkshopTmpData() {
        }

        /**
         * Reads the fields in write order. selected is not parcelled, so a copy read back starts
         * unselected, while play is restored from its byte.
         */
        public WorkshopTmpData(Parcel in) {
            id = in.readInt();
            type = in.readInt();
            text = in.readString();
            spk_video = in.readString();
            is_vip = in.readInt();
            is_collect = in.readInt();
            play = in.readByte() != 0;
        }

        public int getId() {
            return id;
        }

        public int getIsCollect() {
            return is_collect;
        }

        public int getIsVip() {
            return is_vip;
        }

        /**
         * The audio URL comes from the spk_video field.
         */
        public String getAudioUrl() {
            return spk_video;
        }


        public String getText() {
            return text;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public String toString() {
            return "WorkshopTmpData{" +
                    "id=" + id +
                    ", type=" + type +
                    ", text='" + text + '\'' +
                    ", spk_video='" + spk_video + '\'' +
                    ", is_vip=" + is_vip +
                    ", is_collect=" + is_collect +
                    '}';
        }

        /**
         * Writes play as a single byte, 1 or 0, and leaves selected out.
         */
        @Override
        public void writeToParcel(@NonNull Parcel dest, int flags) {
            dest.writeInt(id);
            dest.writeInt(type);
            dest.writeString(text);
            dest.writeString(spk_video);
            dest.writeInt(is_vip);
            dest.writeInt(is_collect);
            dest.writeByte((byte) (play ? 1 : 0));
        }

        /**
         * Rebuilds items through the Parcel constructor.
         */
        public static final Creator<WorkshopTmpData> CREATOR = new Creator<WorkshopTmpData>() {
            @Override
            public WorkshopTmpData createFromParcel(Parcel source) {
                return new WorkshopTmpData(source);
            }

            @Override
            public WorkshopTmpData[] newArray(int size) {
                return new WorkshopTmpData[size];
            }
        };
    }
}

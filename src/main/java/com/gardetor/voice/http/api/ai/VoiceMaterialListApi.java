/*
 * Names the endpoint path for the voice material list and nests the model of one material: id,
 * type, title, cover icon, audio file URL and VIP value, plus two local flags, selected and
 * playing, with setters. The model is Parcelable and writes all eight fields, including both
 * flags, so a copy read back keeps its selection and play state. getCover returns the icon field
 * and getName returns the title field.
 */
package com.gardetor.voice.http.api.ai;

import android.os.Parcel;
import android.os.Parcelable;

import request.RequestApi;

public class VoiceMaterialListApi implements RequestApi {


    @Override
    public String getApi() {
        return "ai/getVoiceMaterialList";
    }

    /**
     * 声音素材模型
     */
    public static class VoiceMaterial implements Parcelable {
        private int id;
        private int type;

        private String title;

        private String icon;

        private String file_url;

        private int is_vip;

        public int getType() {
            return type;
        }

        private boolean selected;

        private boolean playing;

        public boolean isPlaying() {
            return playing;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setPlaying(boolean playing) {
            this.playing = playing;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }


        public String getFileUrl() {
            return file_url;
        }

        public String getCover() {
            return icon;
        }

        public int getId() {
            return id;
        }

        /**
         * Returns the raw is_vip value as an int, not a boolean.
         */
        public int isVip() {
            return is_vip;
        }

        public String getName() {
            return title;
        }

        /**
         * Reads the fields in the order that writeToParcel writes them: id, type, title, icon,
         * file_url and is_vip, then the two flags as bytes, where any nonzero byte means true.
         */
        public VoiceMaterial(Parcel in) {
            id = in.readInt();
            type = in.readInt();
            title = in.readString();
            icon = in.readString();
            file_url = in.readString();
            is_vip = in.readInt();
            selected = in.readByte() != 0;
            playing = in.readByte() != 0;
        }

        /**
         * Builds a material from id, title and URL only. type and is_vip stay 0, icon stays null
         * and both flags stay false.
         */
        public VoiceMaterial(int id, String title, String url) {
            this.id = id;
            this.title = title;
            this.file_url = url;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public String toString() {
            return "VoiceMaterial{" +
                    "id=" + id +
                    ", type=" + type +
                    ", title='" + title + '\'' +
                    ", icon='" + icon + '\'' +
                    ", file_url='" + file_url + '\'' +
                    ", is_vip=" + is_vip +
                    ", selected=" + selected +
                    ", playing=" + playing +
                    '}';
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(id);
            dest.writeInt(type);
            dest.writeString(title);
            dest.writeString(icon);
            dest.writeString(file_url);
            dest.writeInt(is_vip);
            dest.writeByte((byte) (selected ? 1 : 0));
            dest.writeByte((byte) (playing ? 1 : 0));
        }

        /**
         * Rebuilds materials through the Parcel constructor.
         */
        public static final Creator<VoiceMaterial> CREATOR = new Creator<VoiceMaterial>() {
            @Override
            public VoiceMaterial createFromParcel(Parcel source) {
                return new VoiceMaterial(source);
            }

            @Override
            public VoiceMaterial[] newArray(int size) {
                return new VoiceMaterial[size];
            }
        };
    }
}

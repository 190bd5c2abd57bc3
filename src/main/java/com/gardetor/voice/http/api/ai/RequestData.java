/*
 * Holds the settings of one generation request as a Parcelable value: template id, text, cover,
 * title, sub type, size, file url, emotion, language, speed and task id. In this class the fields
 * have only getters, and the Parcel constructor is the only code that sets them.
 */
package com.gardetor.voice.http.api.ai;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

public class RequestData implements Parcelable {
    private int tmp_id;
    private String text;
    private String icon;
    private String title;
    private int sub_type;
    private int size;
    private String file_url;
    private String emo;
    private String spk_language;
    private float speed;
    private String task_id;

    public float getSpeed() {
        return speed;
    }

    public String getTaskId() {
        return task_id;
    }

    public int getTmpId() {
        return tmp_id;
    }

    /**
     * Some getter names differ from their fields: getContent returns text, getEmotion returns emo,
     * getCover returns icon and getLanguage returns spk_language.
     */
    public String getContent() {
        return text;
    }

    public int getSubType() {
        return sub_type;
    }

    public String getTitle() {
        return title;
    }

    public int getSize() {
        return size;
    }

    public String getFileUrl() {
        return file_url;
    }

    public String getEmotion() {
        return emo;
    }

    public String getCover() {
        return icon;
    }

    public String getLanguage() {
        return spk_language;
    }

    /**
     * Prints nine fields but leaves out speed and task_id.
     */
    @Override
    public String toString() {
        return new StringBuilder("RequestData{")
                .append("tmp_id=").append(tmp_id)
                .append(", text='").append(text).append('\'')
                .append(", icon='").append(icon).append('\'')
                .append(", title='").append(title).append('\'')
                .append(", sub_type=").append(sub_type)
                .append(", size=").append(size)
                .append(", file_url='").append(file_url).append('\'')
                .append(", emo='").append(emo).append('\'')
                .append(", spk_language='").append(spk_language).append('\'')
                .append('}').toString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {
        dest.writeInt(this.tmp_id);
        dest.writeString(this.text);
        dest.writeString(this.icon);
        dest.writeString(this.title);
        dest.writeInt(this.sub_type);
        dest.writeInt(this.size);
        dest.writeString(this.file_url);
        dest.writeString(this.emo);
        dest.writeString(this.spk_language);
        dest.writeFloat(this.speed);
        dest.writeString(this.task_id);
    }

    /**
     * Reads the eleven values in the order they were written. For example, if speed were read
     * before spk_language, a string slot would be taken as a float and every later field would
     * shift.
     */
    public RequestData(Parcel in) {
        this.tmp_id = in.readInt();
        this.text = in.readString();
        this.icon = in.readString();
        this.title = in.readString();
        this.sub_type = in.readInt();
        this.size = in.readInt();
        this.file_url = in.readString();
        this.emo = in.readString();
        this.spk_language = in.readString();
        this.speed = in.readFloat();
        this.task_id = in.readString();
    }

    public static final Creator<RequestData> CREATOR = new Creator<RequestData>() {
        @Override
        public RequestData createFromParcel(Parcel source) {
            return new RequestData(source);
        }

        @Override
        public RequestData[] newArray(int size) {
            return new RequestData[size];
        }
    };
}

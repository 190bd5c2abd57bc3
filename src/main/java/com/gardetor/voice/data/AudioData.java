/*
 * Mutable Parcelable record for one audio item: its path, file name, duration, a selection flag
 * and an emoName with an edited flag. Only path and duration cross a Parcel. After unparcelling,
 * fileName, selected, time, emoName and emoNameEdit come back as null, false or 0.
 */
package com.gardetor.voice.data;

import android.os.Parcel;
import android.os.Parcelable;

public class AudioData implements Parcelable {
    private String path;
    private String fileName;
    private boolean selected;
    private long time;
    private long duration;

    private String emoName;

    private boolean emoNameEdit;

    public AudioData() {
    }

    public boolean isSelected() {
        return selected;
    }

    public void setEmoName(String emoName) {
        this.emoName = emoName;
    }

    /**
     * Sets emoNameEdit, which isEdited reads back.
     */
    public void setEdited(boolean emoNameEdit) {
        this.emoNameEdit = emoNameEdit;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public long getDuration() {
        return duration;
    }

    public String getEmoName() {
        return emoName;
    }

    public String getFileName() {
        return fileName;
    }

    public String getPath() {
        return path;
    }

    public boolean isEdited() {
        return emoNameEdit;
    }

    @Override
    public String toString() {
        return "AudioData{" +
                "path='" + path + '\'' +
                ", fileName='" + fileName + '\'' +
                ", selected=" + selected +
                ", time=" + time +
                ", duration=" + duration +
                ", emoName='" + emoName + '\'' +
                ", emoNameEdit=" + emoNameEdit +
                '}';
    }

    /**
     * Duration stays 0 with this constructor.
     */
    public AudioData(String path) {
        this.path = path;
    }

    public AudioData(String path, long duration) {
        this.path = path;
        this.duration = duration;
    }

    /**
     * Reads path and then duration, which is the order writeToParcel writes them; the two must
     * change together.
     */
    public AudioData(Parcel in) {
        path = in.readString();
        duration = in.readLong();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(path);
        dest.writeLong(duration);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<AudioData> CREATOR = new Creator<AudioData>() {
        @Override
        public AudioData createFromParcel(Parcel in) {
            return new AudioData(in);
        }

        @Override
        public AudioData[] newArray(int size) {
            return new AudioData[size];
        }
    };
}

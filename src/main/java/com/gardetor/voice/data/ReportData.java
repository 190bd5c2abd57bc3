/*
 * Immutable Parcelable report option with an int id, a title and an icon string, built either
 * directly or from a Parcel. The getters do not share the field names: getObjId returns id,
 * getReason returns title and getImgs returns icon.
 */
package com.gardetor.voice.data;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

public class ReportData implements Parcelable {
    private int id;
    private String title;
    private String icon;

    public ReportData(int id, String title, String icon) {
        this.id = id;
        this.title = title;
        this.icon = icon;
    }

    public String getImgs() {
        return icon;
    }

    public int getObjId() {
        return id;
    }

    public String getReason() {
        return title;
    }

    /**
     * Reads id, title and icon in the same order writeToParcel writes them; no setters exist, so
     * these values stay fixed after construction.
     */
    public ReportData(Parcel in) {
        id = in.readInt();
        title = in.readString();
        icon = in.readString();
    }

    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(title);
        dest.writeString(icon);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ReportData> CREATOR = new Creator<ReportData>() {
        @Override
        public ReportData createFromParcel(Parcel in) {
            return new ReportData(in);
        }

        @Override
        public ReportData[] newArray(int size) {
            return new ReportData[size];
        }
    };
}

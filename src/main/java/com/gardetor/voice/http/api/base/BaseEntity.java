/*
 * Generic container for a list of items of type T, read through getList and shown by toString. It
 * is Parcelable, so it can be handed to Android components through its CREATOR.
 */
package com.gardetor.voice.http.api.base;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import androidx.annotation.NonNull;

public class BaseEntity<T> implements Parcelable {

    /**
     * No setter exists here, so getList returns whatever was assigned elsewhere, or null if
     * nothing was.
     */
    private List<T> list;

    public List<T> getList() {
        return list;
    }

    public BaseEntity(Parcel in) {

    }

    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<BaseEntity> CREATOR = new Creator<BaseEntity>() {
        @Override
        public BaseEntity createFromParcel(Parcel in) {
            return new BaseEntity(in);
        }

        @Override
        public BaseEntity[] newArray(int size) {
            return new BaseEntity[size];
        }
    };

    @Override
    public String toString() {
        return "BaseEntity{" +
                "list=" + list +
                '}';
    }
}

/*
 * Carries the two string fields of an IP lookup reply, addr and city_ids, and packs them into a
 * Parcel and back so the result can move between Android components.
 */
package com.gardetor.voice.http.api.common;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

/**
 *  ip地址查询接口返回数据类
 */
public class IpQueryResult implements Parcelable {

    private String addr;
    private String city_ids;

    public String getAddr() {
        return addr;
    }

    /**
     * Returns city_ids unchanged as one string; nothing here splits or parses it.
     */
    public String getCityIds() {
        return city_ids;
    }

    @Override
    public String toString() {
        return "IpQueryResult{" +
                "addr='" + addr + '\'' +
                ", city_ids='" + city_ids + '\'' +
                '}';
    }

    /**
     * Reads addr then city_ids, the order writeToParcel writes them; swapping either side would
     * put each value in the other field.
     */
    public IpQueryResult(Parcel in){
        addr = in.readString();
        city_ids = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {
        dest.writeString(addr);
        dest.writeString(city_ids);
    }

    public static final Creator<IpQueryResult> CREATOR = new Creator<IpQueryResult>() {
        @Override
        public IpQueryResult createFromParcel(Parcel in) {
            return new IpQueryResult(in);
        }

        @Override
        public IpQueryResult[] newArray(int size) {
            return new IpQueryResult[size];
        }
    };
}

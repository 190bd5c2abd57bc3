/*
 * Names the user/bindList endpoint through getApi and defines BindInfo, one entry of that list,
 * with its id, nickname, type, unionid and is_pwd. BindInfo writes these five fields to a Parcel,
 * and its CREATOR rebuilds them through the Parcel constructor, so both sides must keep the same
 * order.
 */
package com.gardetor.voice.http.api.user;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import request.RequestApi;

/**
 *  获取绑定列表
 */
public class BindListApi implements RequestApi {

    @Override
    public String getApi() {
        return "user/bindList";
    }

    public static class BindInfo implements Parcelable {

        private int id;
        private String nickname;
        private int type;
        private String unionid;
        private int is_pwd;

        public int getId() {
            return id;
        }

        /**
         * Returns the raw is_pwd integer; no meaning is given to its values here.
         */
        public int getPwdStatus() {
            return is_pwd;
        }

        public String getNickname() {
            return nickname;
        }

        public int getType() {
            return type;
        }

        /**
         * Returns the unionid field.
         */
        public String getAccount() {
            return unionid;
        }

        /**
         * Reads int, string, int, string, int in the order writeToParcel writes them; the types
         * alternate, so reading one value out of place misreads every later field.
         */
        public BindInfo(Parcel in){
            id = in.readInt();
            nickname = in.readString();
            type = in.readInt();
            unionid = in.readString();
            is_pwd = in.readInt();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(@NonNull Parcel dest, int flags) {
            dest.writeInt(id);
            dest.writeString(nickname);
            dest.writeInt(type);
            dest.writeString(unionid);
            dest.writeInt(is_pwd);
        }

        public static final Creator<BindInfo> CREATOR = new Creator<BindInfo>() {
            @Override
            public BindInfo createFromParcel(Parcel in) {
                return new BindInfo(in);
            }

            @Override
            public BindInfo[] newArray(int size) {
                return new BindInfo[size];
            }
        };
    }
}

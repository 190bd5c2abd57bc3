/*
 * Holds one user's profile and account state: id, nickname, avatar, VIP status and end time, login
 * time and type, three counters, a screenshot flag, sex, currency and invite code. Every field is
 * private and read through a getter, and setVipStatus is the only method that changes a value.
 * Instances are built from a Parcel and written back to one field by field, and toString prints
 * all fourteen fields.
 */
package com.gardetor.voice.http.api.user;

import android.os.Parcel;
import android.os.Parcelable;

public class UserInfo implements Parcelable {
    private int user_id;
    private String nickname;
    private String avatar;
    private int vip_status;
    private int vip_end_time;
    private int login_time;
    private int login_type;
    private int tmp_avatar_num;
    private int tmp_collect_num;
    private int tmp_works_num;
    private int is_screen_shot_white;
    private int sex;
    private int currency;
    private String invite_code;

    public int getLoginType(){
        return login_type;
    }

    public String getNickname(){
        return nickname;
    }

    public int getSex(){
        return sex;
    }

    public int getTmpAvatarNum(){
        return tmp_avatar_num;
    }

    public int getTmpCollectNum(){
        return tmp_collect_num;
    }

    public int getTmpWorksNum(){
        return tmp_works_num;
    }

    public int getUserId(){
        return user_id;
    }

    /**
     * Returns vip_end_time as a plain int; no unit or conversion is applied here.
     */
    public int getVipEndTime(){
        return vip_end_time;
    }

    /**
     * Returns vip_status, the same value setVipStatus writes.
     */
    public int getUserType(){
        return vip_status;
    }

    /**
     * Changes only vip_status; every other field keeps its value.
     */
    public void setVipStatus(int status){
        vip_status = status;
    }

    public String getAvatar(){
        return avatar;
    }

    public int getCurrency(){
        return currency;
    }

    public String getInviteCode(){
        return invite_code;
    }

    /**
     * Returns is_screen_shot_white as an int rather than a boolean.
     */
    public int getIsScreenShotWhite(){
        return is_screen_shot_white;
    }

    public int getLoginTime(){
        return login_time;
    }

    @Override
    public String toString() {
        return "UserInfo{" +
                "user_id=" + user_id +
                ", nickname='" + nickname + '\'' +
                ", avatar='" + avatar + '\'' +
                ", vip_status=" + vip_status +
                ", vip_end_time=" + vip_end_time +
                ", login_time=" + login_time +
                ", login_type=" + login_type +
                ", tmp_avatar_num=" + tmp_avatar_num +
                ", tmp_collect_num=" + tmp_collect_num +
                ", tmp_works_num=" + tmp_works_num +
                ", is_screen_shot_white=" + is_screen_shot_white +
                ", sex=" + sex +
                ", currency=" + currency +
                ", invite_code='" + invite_code + '\'' +
                '}';
    }

    /**
     * Reads 14 values, 11 ints and 3 strings, in the exact order writeToParcel writes them:
     * nickname and avatar sit between user_id and vip_status, and invite_code comes last.
     * Inserting a field on one side only would shift every later read.
     */
    public UserInfo(Parcel in) {
        user_id = in.readInt();
        nickname = in.readString();
        avatar = in.readString();
        vip_status = in.readInt();
        vip_end_time = in.readInt();
        login_time = in.readInt();
        login_type = in.readInt();
        tmp_avatar_num = in.readInt();
        tmp_collect_num = in.readInt();
        tmp_works_num = in.readInt();
        is_screen_shot_white = in.readInt();
        sex = in.readInt();
        currency = in.readInt();
        invite_code = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Must mirror the constructor's read order; a new field has to be added at the same position
     * in both.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(user_id);
        dest.writeString(nickname);
        dest.writeString(avatar);
        dest.writeInt(vip_status);
        dest.writeInt(vip_end_time);
        dest.writeInt(login_time);
        dest.writeInt(login_type);
        dest.writeInt(tmp_avatar_num);
        dest.writeInt(tmp_collect_num);
        dest.writeInt(tmp_works_num);
        dest.writeInt(is_screen_shot_white);
        dest.writeInt(sex);
        dest.writeInt(currency);
        dest.writeString(invite_code);
    }

    /**
     * Rebuilds a UserInfo through the Parcel constructor; newArray gives a typed array of the
     * requested size with every slot null.
     */
    public static final Creator<UserInfo> CREATOR = new Creator<UserInfo>() {
        @Override
        public UserInfo createFromParcel(Parcel in) {
            return new UserInfo(in);
        }

        @Override
        public UserInfo[] newArray(int size) {
            return new UserInfo[size];
        }
    };
}

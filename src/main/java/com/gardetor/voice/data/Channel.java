/*
 * Parcelable model of one selectable voice option: an id, a display text, three currency amounts
 * plus a discounted one, minimum and maximum audio lengths, two int flags for is_reprint and
 * is_spk, and a UI selection flag. Several getters do not share their field's name, for example
 * getPrice returns reprint_currency and getType returns is_reprint. The only constructor shown
 * reads a Parcel, and selected is the only field with a setter.
 */
package com.gardetor.voice.data;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

public class Channel implements Parcelable {

    private int key;
    private String text;

    /**
     * 重新录入语音的费用
     */
    private int reprint_currency;

    private int reprint_org_currency;

    private int spk_currency;
    /**
     * 音频的最小时长
     */
    private int min_time;

    /**
     * 音频的最大时长
     */
    private int max_time;

    /**
     * 是否可以重新录入
     */
    private int is_reprint;


    /**
     * 是否可以新增音色
     */
    private int is_spk;
    /**
     * 重新录入语音的费用（折扣后）
     */
    private int reprint_discount_currency;

    /**
     * 是否选中当前音色
     */
    private boolean selected;

    public int getPrice() {
        return reprint_currency;
    }

    /**
     * Returns the discounted reprint amount, reprint_discount_currency.
     */
    public int getShareCoins() {
        return reprint_discount_currency;
    }

    public int getReprintOrgCurrency() {
        return reprint_org_currency;
    }

    /**
     * Returns spk_currency unchanged.
     */
    public int getWordsPerCoin() {
        return spk_currency;
    }

    public String getName() {
        return text;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public int getType() {
        return is_reprint;
    }

    public int getIsSpk() {
        return is_spk;
    }

    /**
     * Returns key, the int the option is identified by.
     */
    public int getId() {
        return key;
    }

    public int getAudioMaxTime() {
        return max_time;
    }

    public int getAudioMinTime() {
        return min_time;
    }

    /**
     * Reads ten ints and strings and then a byte, in exactly the order writeToParcel writes them.
     * Reordering one side alone shifts every later value.
     */
    public Channel(Parcel in) {
        key = in.readInt();
        text = in.readString();
        reprint_currency = in.readInt();
        reprint_org_currency = in.readInt();
        spk_currency = in.readInt();
        min_time = in.readInt();
        max_time = in.readInt();
        is_reprint = in.readInt();
        is_spk = in.readInt();
        reprint_discount_currency = in.readInt();
        selected = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {
        dest.writeInt(key);
        dest.writeString(text);
        dest.writeInt(reprint_currency);
        dest.writeInt(reprint_org_currency);
        dest.writeInt(spk_currency);
        dest.writeInt(min_time);
        dest.writeInt(max_time);
        dest.writeInt(is_reprint);
        dest.writeInt(is_spk);
        dest.writeInt(reprint_discount_currency);
        // The boolean is stored as a byte, 1 or 0; the constructor maps any non-zero byte back to
        // true.
        dest.writeByte((byte) (selected ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Channel> CREATOR = new Creator<Channel>() {
        @Override
        public Channel createFromParcel(Parcel in) {
            return new Channel(in);
        }

        @Override
        public Channel[] newArray(int size) {
            return new Channel[size];
        }
    };
}

/*
 * Read-only record of one currency flow entry with id, title, type, status, amount and creation
 * time. getIconRes turns the type code into an Android drawable id, and toString prints all six
 * fields on one line.
 */
package com.gardetor.voice.http.api.vip;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;

import com.gardetor.voice.R;

/**
 * desc   : 流水记录
 */
public class CurrencyNode {
    /**
     * No setters exist, so nothing in this class assigns the fields; unset ints read as 0 and
     * title as null.
     */
    private int create_time;
    private int currency;
    private int id;
    private int status;

    public String getTitle() {
        return title;
    }

    private String title;
    private int type;

    /**
     * 日期
     * @return createTime
     */
    public int getCreateTime() {
        return create_time;
    }

    /**
     * 币数
     * @return currency
     */
    public int getCurrency() {
        return currency;
    }

    /**
     * 流水id
     * @return id
     */
    public int getId() {
        return id;
    }

    @DrawableRes
    public int getIconRes() {
        // Types 1 to 7 each pick their own icon; 8, 0 and any other value fall through to
        // ic_node_song_refund, so a node with an unset type of 0 shows that icon.
        switch (type) {
            case 1:
                return R.drawable.ic_node_recharge;
            case 2:
                return R.drawable.ic_node_custom;
            case 3:
                return R.drawable.ic_node_custom_refund;
            case 4:
                return R.drawable.ic_node_make;
            case 5:
                return R.drawable.ic_node_make_refund;
            case 6:
                return R.drawable.ic_node_reward;
            case 7:
                return R.drawable.ic_node_song;
            case 8:
            default:
                return R.drawable.ic_node_song_refund;

        }
    }

    /**
     * 状态
     * @return status
     */
    public int getStatus() {
        return status;
    }

    /**
     * 类型
     * @return type
     */
    public int getType() {
        return type;
    }

    @NonNull
    @Override
    public String toString() {
        // title is wrapped in single quotes, and a null title prints as null.
        return "CurrencyNode{" +
                "id=" + id +
                ", title='" + title + '\'' +
                ", type=" + type +
                ", status=" + status +
                ", currency=" + currency +
                ", create_time=" + create_time +
                '}';
    }
}

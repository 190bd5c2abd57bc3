/*
 * Read-only record of ten fields: ids for the entry and both users, a nickname and oaid, a
 * creation time, status, a number, a currency value and vip days, all returned by plain getters.
 */
package com.gardetor.voice.http.api.user;

public class InviteNodeBean {
    /**
     * No setters or value constructor exist, so nothing in this class assigns these fields; unset
     * ints read as 0 and the two strings as null.
     */
    private int create_time;
    private int currency_pro;
    private int id;
    private int number;
    private String oaid;
    private int status;
    private String to_nickname;
    private int to_user_id;
    private int user_id;
    private int vip_day;

    /**
     * 邀请时间
     *
     * @return createTime
     */
    public int getCreateTime() {
        return create_time;
    }

    public int getCurrencyPro() {
        return currency_pro;
    }

    public int getId() {
        return id;
    }

    public int getNumber() {
        return number;
    }

    public String getOaid() {
        return oaid;
    }

    public int getStatus() {
        return status;
    }

    public String getToNickname() {
        return to_nickname;
    }

    public int getToUserId() {
        return to_user_id;
    }

    public int getUserId() {
        return user_id;
    }

    public int getVipDay() {
        return vip_day;
    }
}

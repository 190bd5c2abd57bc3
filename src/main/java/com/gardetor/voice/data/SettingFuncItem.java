/*
 * Row model for a settings list. The constructor fixes the id, title and subtitle, and setters
 * fill in the checked state, the password flag, the bound phone and the account id. ItemType holds
 * the distinct codes 0 to 8 for the kinds of row.
 */
package com.gardetor.voice.data;

public class SettingFuncItem {
    private boolean isChecked;
    private boolean setPwd;
    private String desc;
    private String bindPhone;
    /**
     * Starts at -1 rather than 0 and stays there until setAccountId is called.
     */
    private int accountId = -1;
    private String subTitle;

    public int getAccountId() {
        return accountId;
    }

    public String getBindPhone() {
        return bindPhone;
    }

    public String getDesc() {
        return desc;
    }

    public int getDrawableId() {
        return drawableId;
    }

    /**
     * Has no setter or constructor argument, so it keeps its default of 0.
     */
    private int drawableId;
    private int id;

    public int getId() {
        return id;
    }

    private String title;

    public String getSubTitle() {
        return subTitle;
    }

    public String getTitle() {
        return title;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public boolean isSetPwd() {
        return setPwd;
    }

    public void setAccountId(int accountId) {
        this.accountId = accountId;
    }

    public void setBindPhone(String bindPhone) {
        this.bindPhone = bindPhone;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public void setSetPwd(boolean setPwd) {
        this.setPwd = setPwd;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Fields not passed here keep their defaults: checked and setPwd are false, accountId is -1,
     * and bindPhone and desc are null.
     */
    public SettingFuncItem(int id, String title, String subTitle) {
        this.id = id;
        this.title = title;
        this.subTitle = subTitle;
    }

    public static class ItemType {
        public static final int recommend = 0;
        public static final int bindPhone = 1;
        public static final int version = 2;
        public static final int cache = 3;
        public static final int delete = 4;
        public static final int SET_PWD = 5;
        public static final int AGREEMENT = 6;
        public static final int PRIVATE = 7;
        public static final int SUBSCRIBE = 8;
    }
}

/*
 * Read-only card model with an icon id, a main title and a subtitle. All three are set once by the
 * constructor and are exposed only through getters.
 */
package com.gardetor.voice.data;

public class PrepareRecordInfo {
    private int iconId;
    private String mainTitle; //主标题
    private String subTitle; //副标题

    public int getIconId() {
        return iconId;
    }

    public String getMainTitle() {
        return mainTitle;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public PrepareRecordInfo(int iconId, String mainTitle, String subTitle) {
        this.iconId = iconId;
        this.mainTitle = mainTitle;
        this.subTitle = subTitle;
    }
}

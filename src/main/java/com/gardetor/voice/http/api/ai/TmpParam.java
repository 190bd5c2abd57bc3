/*
 * Holds search filters, a keyword, a type and the is_text, is_collect, is_audio and is_song flags,
 * behind getters and setters whose names differ from the fields. Unlike the request classes beside
 * it, it returns no API path.
 */
package com.gardetor.voice.http.api.ai;

/**
 * 获取用户声音样本列表
 */
public class TmpParam {

    private String keyword;
    private int type;
    private int is_text;
    private int is_collect;
    private int is_audio;   // 是否是音频

    private int is_song;

    /**
     * getVoiceTab and setVoiceTab read and write is_audio; setVoiceTab returns void, so it cannot
     * be chained.
     */
    public int getVoiceTab() {
        return is_audio;
    }

    public void setVoiceTab(int is_audio) {
        this.is_audio = is_audio;
    }

    public TmpParam setKeyword(String keyword) {
        this.keyword = keyword;
        return this;
    }

    public TmpParam setTypeId(int type) {
        this.type = type;
        return this;
    }

    public TmpParam setCategoryTab(int is_text) {
        this.is_text = is_text;
        return this;
    }

    /**
     * setCollect and setPreset both write is_collect, so whichever is called last wins;
     * getIsCollect and getPreset return the same value.
     */
    public TmpParam setCollect(int is_collect) {
        this.is_collect = is_collect;
        return this;
    }

    /** The preset lists are the collected ones: preset is the is_collect flag. */
    public TmpParam setPreset(int is_collect) {
        this.is_collect = is_collect;
        return this;
    }



    public int getTagTab() {
        return is_song;
    }

    /**
     * Writes is_song and, like setVoiceTab, returns void.
     */
    public void setTagTab(int is_song) {
        this.is_song = is_song;
    }

    public String getKeyword() {
        return keyword;
    }

    public int getTypeId() {
        return type;
    }

    public int getCategoryTab() {
        return is_text;
    }

    public int getIsCollect() {
        return is_collect;
    }

    public int getPreset() {
        return is_collect;
    }

    public TmpParam() {}

    public TmpParam(int ignored) {}

}

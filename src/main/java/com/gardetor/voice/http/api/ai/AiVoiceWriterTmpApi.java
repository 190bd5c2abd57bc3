/*
 * Holds a type plus fixed paging of page 1 and 100 per page, returns the path 'ai/aiVoiceWriter',
 * and nests AiWriterTmpData, a read-only record of id, type, title, content and is_vip.
 */
package com.gardetor.voice.http.api.ai;

import androidx.annotation.NonNull;

import request.RequestApi;

/**
 * 文稿模版接口
 */
public class AiVoiceWriterTmpApi implements RequestApi {
    /**
     * 文本类型
     */
    private int type;

    /**
     * No setter changes page or page_size, so every instance holds page 1 and page_size 100.
     */
    private int page = 1;

    private int page_size = 100;

    public AiVoiceWriterTmpApi setType(int type) {
        this.type = type;
        return this;
    }

    /**
     * Its fields have getters only and no assignment in Java code, so they keep 0 or null unless
     * set by reflection.
     */
    public static class AiWriterTmpData {

        private int id;
        private int type;
        private String title;
        private String content;
        private int is_vip;

        public int getId() {
            return id;
        }

        public int getType() {
            return type;
        }

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public int getIsVip() {
            return is_vip;
        }

        @NonNull
        @Override
        public String toString() {
            return "AiVoiceTmpData{" +
                    "id=" + id +
                    ", type=" + type +
                    ", title='" + title + '\'' +
                    ", icon='" + content + '\'' +
                    ", is_vip=" + is_vip +
                    '}';
        }
    }

    @Override
    public String getApi() {
        return "ai/aiVoiceWriter";
    }



}

/*
 * Collects the parameters of an AI task through chained setters, each of which stores one field
 * and returns this, and returns the fixed path 'ai/task'. Fields never set keep Java defaults: 0
 * for the ints and speed, null for the strings, while type starts at 8. The nested AiTaskData
 * holds task_id and max_time with getters only, and AiTaskType lists integer task codes, with
 * TextToVoiceTransTag equal to the default type.
 */
package com.gardetor.voice.http.api.ai;

import androidx.annotation.NonNull;

import request.RequestApi;

/**
 *    desc   : 创建或更新AI任务
 */
public class AiTaskApi implements RequestApi {
    private int tmp_id;     // 声音样本id
    /**
     * 8 equals AiTaskType.TextToVoiceTransTag, so a request whose setType is never called keeps
     * that code.
     */
    private int type = 8;   // 任务类型, 8:TTS合成任务
    private int sub_type;
    private String text;    // 合成文本
    private int share;
    private String task_id;
    private String title;
    private String icon;    // 头像
    private int size;
    private String emo;
    private float speed;    // 语速
    private String ref_text;    // 提示文字
    private String p_task_id;   // 原始任务ID
    private String file_url;    // 音频文件

    private int serve_type;
    private String url;     // 链接提取 url 适配

    public AiTaskApi setTmpId(int tmpId) {
        tmp_id = tmpId;
        return this;
    }

    public AiTaskApi setType(int type) {
        this.type = type;
        return this;
    }

    public AiTaskApi setSubType(int type) {
        this.sub_type = type;
        return this;
    }

    public AiTaskApi setText(String text) {
        this.text = text;
        return this;
    }

    public AiTaskApi setSize(int size) {
        this.size = size;
        return this;
    }

    public AiTaskApi setShare(int share) {
        this.share = share;
        return this;
    }
    public AiTaskApi setTaskId(String taskId) {
        this.task_id = taskId;
        return this;
    }
    public AiTaskApi setTitle(String title) {
        this.title = title;
        return this;
    }

    public AiTaskApi setIcon(String icon) {
        this.icon = icon;
        return this;
    }


    public AiTaskApi setEmo(String emo) {
        this.emo = emo;
        return this;
    }

    public AiTaskApi setServeType(int serve_type) {
        this.serve_type = serve_type;
        return this;
    }

    public AiTaskApi setSpeed(float speed) {
        this.speed = speed;
        return this;
    }

    /**
     * Writes ref_text, not text; setText fills text separately.
     */
    public AiTaskApi setTtsText(String ref_text) {
        this.ref_text = ref_text;
        return this;
    }


    public AiTaskApi setPTaskId(String p_task_id) {
        this.p_task_id = p_task_id;
        return this;
    }

    /**
     * file_url and url are separate fields: setFileUrl writes only file_url and setUrl only url.
     */
    public AiTaskApi setFileUrl(String url) {
        this.file_url = url;
        return this;
    }

    public AiTaskApi setUrl(String url) {
        this.url = url;
        return this;
    }


    @Override
    public String getApi() {
        return "ai/task";
    }
    /**
     * No setter or constructor assigns task_id or max_time, so they stay null and 0 unless set by
     * reflection.
     */
    public static class AiTaskData {

        private String task_id;
        private int max_time;

        public String getTaskId() {
            return task_id;
        }

        public int getMaxTime() {
            return max_time;
        }

        @NonNull
        @Override
        public String toString() {
            return "AiTaskData{" +
                    "task_id=" + task_id +
                    ", max_time=" + max_time +
                    '}';
        }
    }

    /**
     * Constants only; the codes are plain ints, so nothing checks that a value passed to setType
     * or setSubType is one of them.
     */
    public static class AiTaskType {

        public static final int TextToVoiceTransTag = 8;     // AI-文字转语音

        public static final int AUDIO_TO_TEXT = 51;        // 语音转文本任务

        public static final int LINK_EXTRACT = 56;

        public static final int CoverSongSpk = 57;

        public static final int CoverSongReprint = 58;

        public static final int SpkReprintTag = 9;

        public static final int SpkReprintGroup = 1009;

    }

}

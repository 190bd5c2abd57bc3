/*
 * Holds one task_id set through setId and returns the fixed path 'ai/taskShare'; the int
 * constructor argument is discarded.
 */
package com.gardetor.voice.http.api.ai;

import request.RequestApi;

/**
 * 移除任务/生成分享任务
 */
public class TaskShareApi implements RequestApi {

    private String task_id;

    public TaskShareApi setId(String task_id) {
        this.task_id = task_id;
        return this;
    }


    @Override
    public String getApi() {
        return "ai/taskShare";
    }

    public TaskShareApi() {}

    public TaskShareApi(int ignored) {}

}

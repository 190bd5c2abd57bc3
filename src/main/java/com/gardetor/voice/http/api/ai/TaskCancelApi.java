/*
 * Holds one string, task_ids, set by setTaskId, and returns the fixed path 'ai/taskCancel'; the
 * int constructor argument is discarded.
 */
package com.gardetor.voice.http.api.ai;

import request.RequestApi;

/**
 * 取消任务
 */
public class TaskCancelApi implements RequestApi {

    private String task_ids;

    public TaskCancelApi setTaskId(String task_ids) {
        this.task_ids = task_ids;
        return this;
    }


    @Override
    public String getApi() {
        return "ai/taskCancel";
    }

    public TaskCancelApi() {}

    public TaskCancelApi(int ignored) {}

}

/*
 * Holds task_ids and a type, set by chained setIds and setType, and returns the fixed path
 * 'ai/taskDels'.
 */
package com.gardetor.voice.http.api.ai;

import request.RequestApi;

/**
 * 删除任务及音频
 */
public class TaskDelsApi implements RequestApi {

    private String task_ids;
    /**
     * Stays 0 unless setType is called.
     */
    private int type;

    public TaskDelsApi setIds(String task_ids) {
        this.task_ids = task_ids;
        return this;
    }

    public TaskDelsApi setType(int type) {
        this.type = type;
        return this;
    }

    @Override
    public String getApi() {
        return "ai/taskDels";
    }

    public TaskDelsApi() {}

    public TaskDelsApi(int ignored) {}

}

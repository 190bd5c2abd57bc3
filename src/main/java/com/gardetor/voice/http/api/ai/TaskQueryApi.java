/*
 * Holds one task_id set through setId and returns the fixed path 'ai/taskQuery'; the int
 * constructor argument is discarded.
 */
package com.gardetor.voice.http.api.ai;

import request.RequestApi;

/**
 * 任务查询
 * 	获取任务详情数据
 */
public class TaskQueryApi implements RequestApi {

    private String task_id;

    public TaskQueryApi setId(String task_id) {
        this.task_id = task_id;
        return this;
    }


    @Override
    public String getApi() {
        return "ai/taskQuery";
    }

    public TaskQueryApi() {}

    public TaskQueryApi(int ignored) {}

}

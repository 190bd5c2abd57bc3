/*
 * Holds one task_id set by setTaskId and returns 'ai/taskQuery', the same path as TaskQueryApi;
 * the int constructor argument is discarded.
 */
package com.gardetor.voice.http.api.ai;

import request.RequestApi;

public class UserTaskDetailApi implements RequestApi {

    private String task_id;

    public UserTaskDetailApi setTaskId(String task_id) {
        this.task_id = task_id;
        return this;
    }

    @Override
    public String getApi() {
        return "ai/taskQuery";
    }

    public UserTaskDetailApi() {}

    public UserTaskDetailApi(int ignored) {}

}

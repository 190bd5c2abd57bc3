/*
 * Holds task_id, icon and title, each set by a chained setter that returns this, and returns the
 * fixed path 'ai/taskTitleSet'; the int constructor argument is discarded.
 */
package com.gardetor.voice.http.api.ai;

import request.RequestApi;

/**
 * 设置任务标题
 */
public class TaskTitleSetApi implements RequestApi {

    private String task_id;
    private String icon;
    private String title;

    public TaskTitleSetApi setIcon(String icon) {
        this.icon = icon;
        return this;
    }

    public TaskTitleSetApi setTitle(String title) {
        this.title = title;
        return this;
    }

    /**
     * setId writes task_id.
     */
    public TaskTitleSetApi setId(String task_id) {
        this.task_id = task_id;
        return this;
    }

    @Override
    public String getApi() {
        return "ai/taskTitleSet";
    }

    public TaskTitleSetApi() {}

    public TaskTitleSetApi(int ignored) {}

}

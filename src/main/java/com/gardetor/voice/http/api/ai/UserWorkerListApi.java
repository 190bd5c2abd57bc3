/*
 * Holds list filters and paging for a task query, with chained setters for each field, and returns
 * the fixed path 'ai/taskQueryAll'.
 */
package com.gardetor.voice.http.api.ai;

import request.RequestApi;

/**
 * 获取更多用户任务列表
 */
public class UserWorkerListApi implements RequestApi {

    /**
     * Maps status names to int codes 0 to 6 plus 999 for LAPSE; setStatus takes the int, so for
     * example TaskStatus.FAILED.getType() passes 3.
     */
    public enum TaskStatus {
        ALL(0),
        DOING(1),
        SUCCESS(2),
        FAILED(3),
        LOCKED(4),
        CANCEL(5),
        ILLEGAL(6),
        LAPSE(999);


        private TaskStatus(int type) {
            this.type = type;
        }

        private final int type;

        public int getType() {
            return type;
        }

    }

    /**
     * Defaults: type 8, status 0 (the ALL code), page 1, page_size 20; sub_type stays 0 and types
     * null until set.
     */
    private int type = 8;
    private int sub_type;
    private String types;
    private int status;
    private int page = 1;
    private int page_size = 20;

    public UserWorkerListApi setType(int type) {
        this.type = type;
        return this;
    }

    public UserWorkerListApi setSubType(int sub_type) {
        this.sub_type = sub_type;
        return this;
    }

    /**
     * 多个以逗号分隔
     */
    public UserWorkerListApi setTypes(String types) {
        this.types = types;
        return this;
    }

    public UserWorkerListApi setStatus(int status) {
        this.status = status;
        return this;
    }

    public UserWorkerListApi setPage(int page) {
        this.page = page;
        return this;
    }

    /**
     * setLimit writes page_size.
     */
    public UserWorkerListApi setLimit(int page_size) {
        this.page_size = page_size;
        return this;
    }

    @Override
    public String getApi() {
        return "ai/taskQueryAll";
    }

}

/*
 * Request descriptor for user/collect carrying a string of object ids, a status and a category
 * type, each set by a chained setter.
 */
package com.gardetor.voice.http.api.user;

import request.RequestApi;

/**
 * desc   : 收藏和取消收藏
 */
public class CollectApi implements RequestApi {

    /**
     * 对象id
     */
    private String obj_ids;
    /**
     * 收藏或取消
     */
    private int status;
    /**
     * 收藏类别
     */
    private int type = 1;

    @Override
    public String getApi() {
        return "user/collect";
    }


    public CollectApi setObjIds(String objIds) {
        obj_ids = objIds;
        return this;
    }

    /**
     * Without setStatus, status stays 0; without setType, type stays at its initial value of 1.
     */
    public CollectApi setStatus(int status) {
        this.status = status;
        return this;
    }

    public CollectApi setType(int type) {
        this.type = type;
        return this;
    }

}

/*
 * Request descriptor for uploads/auth that carries one int path_type, set through a chained
 * setter.
 */
package com.gardetor.voice.http.api.common;

import request.RequestApi;

/**
 * desc   :上传接口
 */
public class UploadAuthApi implements RequestApi {
    /**
     * 上传文件类型
     */
    private int path_type;

    @Override
    public String getApi() {
        return "uploads/auth";
    }


    public UploadAuthApi setPathType(int pathType) {
        // path_type stays 0 until setPathType is called.
        path_type = pathType;
        return this;
    }

    public UploadAuthApi() {
    }

    // 参数未使用
    public UploadAuthApi(int i) {
    }
}

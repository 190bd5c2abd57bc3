/*
 * Generic wrapper for a server response, holding code, message, payload and status. Success needs
 * both code 200 and status 1.
 */
package com.gardetor.voice.http.model;

/**
 *    desc   : 统一请求实体类
 */
public class HttpData<T> {

    /** 返回码 */
    private int code;
    /** 消息 */
    private String msg;
    /** 数据 */
    private T data;
    /** 状态 */
    private int status;


    public int getCode() {
        return code;
    }

    public T getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public int getStatus() {
        return status;
    }

    /**
     * 是否请求成功
     */
    public boolean isSuccess() {
        // A 200 code with any status other than 1 still counts as a failure.
        return code == 200 && status==1;
    }

    /**
     * 是否账号已过期
     */
    public boolean isLoginExpired() {
        return status == 10001;
    }

    /**
     * 是否账号已冻结
     */
    public boolean isFrozen() {
        return status == 1001;
    }
}

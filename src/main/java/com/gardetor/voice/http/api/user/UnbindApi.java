/*
 * Request descriptor for user/unbind carrying an external unionid, a database user_third_id and a
 * type that starts at 4.
 */
package com.gardetor.voice.http.api.user;

import request.RequestApi;

/**
 * desc   : 解绑第三方
 */
public class UnbindApi implements RequestApi {
    /**
     * 外部唯一id
     */
    private String unionid;
    /**
     * 数据库id
     */
    private int user_third_id;

    private int type = 4;

    @Override
    public String getApi() {
        return "user/unbind";
    }


    /**
     * setType returns void, so it cannot be chained like the other two setters.
     */
    public void setType(int type) {
        this.type = type;
    }

    public UnbindApi setUnionid(String unionid) {
        this.unionid = unionid;
        return this;
    }

    public UnbindApi setUserThirdId(int userThirdId) {
        user_third_id = userThirdId;
        return this;
    }


}

/*
 * Holds a type code, 8 unless setType changes it, and returns the fixed path 'ai/pay' from getApi.
 */
package com.gardetor.voice.http.api.ai;

import request.RequestApi;

/**
 *    desc   : AI 次数购买
 */
public class AiPayApi implements RequestApi {

    private int type = 8;  // 购买类型

    public AiPayApi setType(int type) {
        this.type = type;
        return this;
    }

    @Override
    public String getApi() {
        return "ai/pay";
    }
}

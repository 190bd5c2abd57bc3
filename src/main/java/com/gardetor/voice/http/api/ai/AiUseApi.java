/*
 * Takes no parameters and returns the fixed path 'ai/use'; the int constructor argument is
 * discarded.
 */
package com.gardetor.voice.http.api.ai;

import request.RequestApi;

/**
 *    desc   : 获取AI试用次数
 */
public class AiUseApi implements RequestApi {
    @Override
    public String getApi() {
        return "ai/use";
    }

    public AiUseApi() {}

    public AiUseApi(int ignored) {}
}

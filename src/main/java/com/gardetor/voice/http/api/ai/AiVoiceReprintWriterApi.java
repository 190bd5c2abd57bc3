/*
 * Holds num, default 1, and returns the fixed path 'ai/aiVoiceReprintWriter'.
 */
package com.gardetor.voice.http.api.ai;

import request.RequestApi;

/**
 * 改写文稿
 */
public class AiVoiceReprintWriterApi implements RequestApi {
    private int num = 1;

    /**
     * Stores its argument in num.
     */
    public AiVoiceReprintWriterApi setId(int num) {
        this.num = num;
        return this;
    }

    @Override
    public String getApi() {
        return "ai/aiVoiceReprintWriter";
    }

}

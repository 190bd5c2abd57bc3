/*
 * Request descriptor for the common/publicity endpoint, plus two result holders: PublicityData
 * wraps a home Publicity, which exposes an end time and text content.
 */
package com.gardetor.voice.http.api.common;

import request.RequestApi;

/**
 * desc   : 公用api接口
 */
public class PublicityApi implements RequestApi {
    @Override
    public String getApi() {
        return "common/publicity";
    }

    public PublicityApi() {
    }

    // 参数未使用
    public PublicityApi(int i) {
    }


    public static class Publicity {

        public int getEndTime() {
            return end_time;
        }

        private int end_time;

        public String getContent() {
            // getContent returns the text field, so it yields null when text was never assigned.
            return text;
        }

        private String text;


    }

    public static class PublicityData {
        private Publicity home;

        public Publicity getHome() {
            return home;
        }
    }
}

/*
 * Request descriptor for common/tencentCloudSts with no fields, plus TencentCloudData, a read-only
 * holder for an appid, secret id, secret key and token.
 */
package com.gardetor.voice.http.api.config;

import request.RequestApi;

/**
 * desc   : 获取COS临时秘钥
 */
public class TencentCloudStsApi implements RequestApi {

    @Override
    public String getApi() {
        return "common/tencentCloudSts";
    }

    public TencentCloudStsApi() {
    }

    // 参数未使用
    public TencentCloudStsApi(int i) {
    }

    /**
     * 配置
     */
    public static class TencentCloudData {
        /**
         * Each getter returns its private field as is; nothing in this class assigns the fields,
         * so each getter returns null until the field is filled by other means.
         */
        public String getAppid() {
            return appid;
        }

        private String appid;

        public String getSecretId() {
            return secret_id;
        }

        private String secret_id;

        public String getSecretKey() {
            return secret_key;
        }

        private String secret_key;

        public String getToken() {
            return token;
        }

        private String token;

    }
}

/*
 * Request descriptor for common/report carrying images as one string, a target obj_id, a reason
 * and a channel type; ReportType holds the two channel codes.
 */
package com.gardetor.voice.http.api.user;

import request.RequestApi;

/**
 * desc   : 举报
 */
public class ReportApi implements RequestApi {
    /**
     * 图片
     */
    private String imgs;
    /**
     * 对象id
     */
    private int obj_id;
    /**
     * 反馈内容
     */
    private String reason;
    /**
     * 举报渠道，见 {@link ReportType}
     */
    private int type = ReportType.NORMAL;

    @Override
    public String getApi() {
        return "common/report";
    }


    public ReportApi setImgs(String imgs) {
        this.imgs = imgs;
        return this;
    }

    public ReportApi setObjId(int objId) {
        obj_id = objId;
        return this;
    }

    public ReportApi setReason(String reason) {
        this.reason = reason;
        return this;
    }

    public ReportApi setType(int type) {
        // type starts at ReportType.NORMAL (1), so it stays on the normal channel unless
        // setType(ReportType.AI_MODULE) changes it to 2.
        this.type = type;
        return this;
    }

    /**
     * 渠道
     */
    public static class ReportType {
        /**
         * 普通
         */
        public static final int NORMAL = 1;
        /**
         * AI 模块
         */
        public static final int AI_MODULE = 2;
    }
}

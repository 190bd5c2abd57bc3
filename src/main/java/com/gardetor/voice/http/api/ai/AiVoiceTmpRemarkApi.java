/*
 * Holds a tmp_id, remark and icon set through chained setters, and returns the fixed path
 * 'ai/aiVoiceTmpRemark'; unset values stay 0 or null.
 */
package com.gardetor.voice.http.api.ai;

import request.RequestApi;

/**
 * 添加样本备注 接口
 * 修改样本备注
 */
public class AiVoiceTmpRemarkApi implements RequestApi {
    // 样本音频ID
    private int tmp_id;
    // 样本备注文字
    private String remark;
    //    任务icon
    private String icon;

    /**
     * setId writes tmp_id; no other setter touches it.
     */
    public AiVoiceTmpRemarkApi setId(int tmpId) {
        tmp_id = tmpId;
        return this;
    }

    public AiVoiceTmpRemarkApi setRemark(String remark) {
        this.remark = remark;
        return this;
    }

    public AiVoiceTmpRemarkApi setIcon(String icon) {
        this.icon = icon;
        return this;
    }

    @Override
    public String getApi() {
        return "ai/aiVoiceTmpRemark";
    }

    public AiVoiceTmpRemarkApi() {}

    /**
     * The int argument is discarded, same as the no-argument constructor.
     */
    public AiVoiceTmpRemarkApi(int ignored) {}
}

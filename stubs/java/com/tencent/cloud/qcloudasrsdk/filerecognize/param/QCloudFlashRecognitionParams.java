// Stand-in for Tencent Cloud ASR's QCloudFlashRecognitionParams (com.tencent.cloud.qcloudasrsdk.filerecognize.param).
package com.tencent.cloud.qcloudasrsdk.filerecognize.param;

/**
 * Only the path is used by the stand-in recogniser; the other options have no local equivalent
 * and are accepted as they are.
 */
public class QCloudFlashRecognitionParams {

    private String path;

    public static QCloudFlashRecognitionParams defaultRequestParams() {
        return new QCloudFlashRecognitionParams();
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }

    public void setVoiceFormat(String voiceFormat) {
    }

    public void setEngineModelType(String engineModelType) {
    }

    public void setFilterDirty(int filterDirty) {
    }

    public void setFilterModal(int filterModal) {
    }

    public void setFilterPunc(int filterPunc) {
    }

    public void setConvertNumMode(int convertNumMode) {
    }

    public void setSpeakerDiarization(int speakerDiarization) {
    }

    public void setFirstChannelOnly(int firstChannelOnly) {
    }

    public void setWordInfo(int wordInfo) {
    }

    public void setHotwordID(String hotwordId) {
    }

    public void setCustomizationID(String customizationId) {
    }
}

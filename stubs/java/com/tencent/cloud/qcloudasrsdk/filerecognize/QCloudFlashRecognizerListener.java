// Stand-in for Tencent Cloud ASR's QCloudFlashRecognizerListener (com.tencent.cloud.qcloudasrsdk.filerecognize).
package com.tencent.cloud.qcloudasrsdk.filerecognize;

public interface QCloudFlashRecognizerListener {

    /** The answer JSON, or null with the exception when the file could not be recognised. */
    void recognizeResult(QCloudFlashRecognizer recognizer, String result, Exception exception);
}

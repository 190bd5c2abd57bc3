/*
 * Turns a local audio file into text. It first fetches temporary credentials over HTTP, then
 * builds a recognizer with them and submits the file, and the JSON reply arrives through the
 * listener callback. Every outcome is reported as one string to each registered consumer, whether
 * it is a request failure, missing credentials, a setup exception, a non-zero result code or
 * success. An empty string means failure or no text. The singleton holds the consumer list and the
 * current recognizer, so consumers should be registered before requestStsAndRecognize is called.
 */
package com.gardetor.voice.utils;

import com.blankj.utilcode.util.Utils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.StringUtils;
import com.google.gson.Gson;
import com.tencent.cloud.qcloudasrsdk.filerecognize.QCloudFlashRecognizer;
import com.tencent.cloud.qcloudasrsdk.filerecognize.QCloudFlashRecognizerListener;
import com.tencent.cloud.qcloudasrsdk.filerecognize.param.QCloudFlashRecognitionParams;
import com.gardetor.base.BaseActivity;
import com.gardetor.voice.data.MediaInfo;
import com.gardetor.voice.data.RecognizeResult;
import com.gardetor.voice.http.api.config.TencentCloudStsApi;
import com.gardetor.voice.http.model.HttpData;
import log.Logger;
import callback.HttpCallback;
import request.HttpRequest;

import java.util.ArrayList;
import java.util.List;

public class FlashRecognizerManager implements QCloudFlashRecognizerListener {

    private final static String TAG = FlashRecognizerManager.class.getSimpleName();
    /**
     * Eagerly built singleton, so every caller shares the same consumer list and recognizer.
     */
    private final static FlashRecognizerManager instance = new FlashRecognizerManager();
    /**
     * Registered consumers, called in registration order. Duplicates are rejected using equals, so
     * unregistering needs the same reference that was registered.
     */
    private final List<Utils.Consumer<String>> resultMethods = new ArrayList<>();
    private final Gson gson = new Gson();
    /**
     * Holds only the recognizer from the most recent startTask, and is null before the first call.
     */
    private QCloudFlashRecognizer fileFlashRecognizer;

    public static FlashRecognizerManager getInstance() {
        return instance;
    }

    /**
     * Consumers must not register or unregister from inside accept, because the for-each over an
     * ArrayList would throw ConcurrentModificationException.
     */
    private void notifyResultMethods(String result) {
        for (Utils.Consumer<String> resultMethod : resultMethods) {
            resultMethod.accept(result);
        }
    }


    /**
     * Unhooks this manager as the listener of the current recognizer. It does nothing before the
     * first startTask.
     */
    public void detachCallback(){
        if (fileFlashRecognizer == null)
            return;
        fileFlashRecognizer.setCallback(null);
    }

    public void registerResultMethod(Utils.Consumer<String> resultMethod) {
        if (resultMethods.contains(resultMethod)) {
            return;
        }
        resultMethods.add(resultMethod);
        Logger.logDebug(TAG, "register resultMethods:" + resultMethods);
    }

    public void unregisterResultMethod(Utils.Consumer<String> resultMethod) {
        if (!resultMethods.contains(resultMethod)) {
            return;
        }
        resultMethods.remove(resultMethod);
        Logger.logDebug(TAG, "unRegister resultMethods:" + resultMethods);
    }

    /**
     * The credential request is bound to the activity. A usable payload leads on to startTask, and
     * any other result is reported to consumers as an empty string.
     */
    public void requestStsAndRecognize(BaseActivity activity,MediaInfo mediaInfo) {
        new HttpRequest(activity)
                .api(new TencentCloudStsApi())
                .request(new HttpCallback<HttpData<TencentCloudStsApi.TencentCloudData>>() {

                    @Override
                    public void onSucceed(HttpData<TencentCloudStsApi.TencentCloudData> data) {
                        // A null body or a null payload is treated the same as a failed request.
                        if (data == null || data.getData() == null ){
                            notifyResultMethods("");
                            return;
                        }
                        startTask(mediaInfo,data.getData());
                    }

                    @Override
                    public void onFail(Exception e) {
                        notifyResultMethods("");
                    }
                });
    }

    /**
     * App id, secret id and secret key must each pass the StringUtils.isEmpty check, but the token is passed on
     * unchecked. Each call builds a new recognizer and replaces the field.
     */
    public final void startTask(MediaInfo mediaInfo,TencentCloudStsApi.TencentCloudData tencentCloudData){
        if (StringUtils.isEmpty(tencentCloudData.getAppid())
                || StringUtils.isEmpty(tencentCloudData.getSecretId())
                || StringUtils.isEmpty(tencentCloudData.getSecretKey())) {
            notifyResultMethods("");
            return;
        }
        try {
            fileFlashRecognizer =
                    new QCloudFlashRecognizer(tencentCloudData.getAppid(),
                            tencentCloudData.getSecretId(),
                            tencentCloudData.getSecretKey(),
                            tencentCloudData.getToken());
            fileFlashRecognizer.setCallback(this);
            Logger.logDebug(TAG, "startTask MediaInfo:" + mediaInfo);
            // Starts from the SDK's default parameters and overrides them. The cast is needed
            // because defaultRequestParams is declared with a broader type.
            QCloudFlashRecognitionParams params = (QCloudFlashRecognitionParams) QCloudFlashRecognitionParams.defaultRequestParams();
            params.setPath(mediaInfo.getPath());
            // The voice format comes from the file extension without its dot, for example
            // "/x/a.mp3" gives "mp3".
            params.setVoiceFormat(FileUtils.getFileExtension(mediaInfo.getPath()));
            params.setEngineModelType("16k_zh");
            // Fixed options: dirty, modal and punctuation filters 0, number conversion 1, speaker
            // diarization 1, first channel only 1, word info 0, and empty customization and
            // hotword IDs.
            params.setFilterDirty(0);
            params.setFilterModal(0);
            params.setFilterPunc(0);
            params.setConvertNumMode(1);
            params.setSpeakerDiarization(1);
            params.setFirstChannelOnly(1);
            params.setWordInfo(0);
            params.setCustomizationID("");
            params.setHotwordID("");
            // Results arrive asynchronously in recognizeResult, because this manager was set as
            // the callback above.
            fileFlashRecognizer.recognize(params);
        } catch (Exception e) {
            // Any exception from construction or parameter setup, including a null mediaInfo, is
            // reported as an empty result.
            Logger.logDebug(TAG, "startTask err:" + e);
            notifyResultMethods("");
        }
    }

    @Override
    public void recognizeResult(QCloudFlashRecognizer recognizer, String result, Exception exception) {
        // 音频识别回调的结果为json格式
        Logger.logDebug(TAG, "result:" + result + ",exception:" + exception);
        // Gson returns null for a null result string, and the next check turns that into an empty
        // notification.
        RecognizeResult recognizeResult = gson.fromJson(result,RecognizeResult.class);
        Logger.logDebug(TAG, "recognizeResult:" + recognizeResult);
        if (recognizeResult == null || recognizeResult.getCode() != 0) {
            notifyResultMethods( "");
            return;
        }
        // Only the first entry's voice text is delivered. With two entries the second is dropped,
        // and a null or empty list yields "".
        notifyResultMethods(( (recognizeResult.getResultList() == null || recognizeResult.getResultList().isEmpty())
                ? "" : recognizeResult.getResultList().get(0).getVoiceText() ));
    }

}

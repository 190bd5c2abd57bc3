/*
 * Uploads a local file to OSS object storage using temporary STS credentials. uploadFile asks
 * ApiUtil for upload auth. uploadWhenAuthReady makes the same null-or-upload decision for a static
 * caller that already holds the auth and an instance. Both pass a non-null AuthEntity to
 * uploadWithCredentials, which builds a client, names the object and starts an asynchronous put.
 * The caller learns the outcome through two callbacks: the Consumer receives the object name on
 * success, and the Runnable runs when the auth is null or the put fails. Progress goes only to the
 * log.
 */
package com.gardetor.voice.utils;

import com.blankj.utilcode.util.Utils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.gardetor.base.BaseActivity;
import com.gardetor.voice.http.api.common.AuthEntity;

import java.io.File;

import com.alibaba.sdk.android.oss.ServiceException;

import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;

public class UploadUtil {

    /**
     * Static form of the branch in uploadFile: a null authEntity runs addr, otherwise the upload
     * runs on the given self instance, which must be non-null on that path.
     */
    public static void uploadWhenAuthReady(UploadUtil self, Runnable addr, BaseActivity activity, String filePath,
                                           Utils.Consumer<String> consumer, AuthEntity authEntity) {
        if (authEntity == null) {
            addr.run();
        } else {
            self.uploadWithCredentials(activity, authEntity, filePath, consumer, addr);
        }
    }


    public void uploadFile(BaseActivity activity, String filePath,
                           Utils.Consumer<String> consumer, Runnable addr) {
        // 99 is passed unchanged to getUploadAuth. The lambda's null check duplicates the one in
        // uploadWithCredentials, so a null auth runs addr exactly once.
        ApiUtil.getInstance().getUploadAuth(activity, 99, authEntity -> {
            if (authEntity == null) {
                addr.run();
            } else {
                uploadWithCredentials(activity, authEntity, filePath, consumer, addr);
            }
        });
    }

    public final void uploadWithCredentials(BaseActivity activity, AuthEntity authEntity, String filePath,
                                            Utils.Consumer<String> consumer, Runnable runnable) {
        // A null auth runs the failure runnable synchronously. Later failures post it through
        // ThreadUtils.runOnUiThread instead.
        if (authEntity == null) {
            runnable.run();
            return;
        }
        String endpoint = authEntity.getEndpoint();
        AuthEntity.Credentials credentials = authEntity.getCredentials();
        // The provider takes the access key id, secret and security token from the auth's
        // credentials, and this client signs its requests with them.
        com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider stsTokenCredentialProvider = new com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider(
                credentials.getAccessKeyId(),
                credentials.getAccessKeySecret(),
                credentials.getSecurityToken());

        com.alibaba.sdk.android.oss.ClientConfiguration conf = new com.alibaba.sdk.android.oss.ClientConfiguration();
        conf.setConnectionTimeout(60 * 1000); // 连接超时
        conf.setSocketTimeout(60 * 1000); // socket超时
        conf.setMaxConcurrentRequest(10); // 最大并发请求数
        conf.setMaxErrorRetry(2); // 失败后最大重试次数
        // OSS SDK logging is switched on again at the start of every upload.
        com.alibaba.sdk.android.oss.common.OSSLog.enableLog();
        // The File is used only to read the extension; for example, prefix audio/, clock 1234 and
        // file a.wav give the object name audio/1234.wav.
        File file = new File(filePath);
        // The object name joins the auth path prefix, System.currentTimeMillis(), "." and
        // FileUtils.getFileExtension(file). The consumer receives exactly this name.
        String ossFileName = authEntity.getFilePath()
                + System.currentTimeMillis() + "." + FileUtils.getFileExtension(file);
        // A new OSSClient is built for each upload, with the activity as its context, so no client
        // is reused between uploads.
        com.alibaba.sdk.android.oss.OSSClient oss = new com.alibaba.sdk.android.oss.OSSClient(activity,
                endpoint, stsTokenCredentialProvider, conf);
        // The bucket comes from the auth and the source is the local path; no object metadata is
        // set.
        PutObjectRequest put = new PutObjectRequest(authEntity.getBucketName(), ossFileName, filePath, null);
        // Progress updates are only logged, through logUploadProgress.
        put.setProgressCallback(new UploadProgressListener());
        oss.asyncPutObject(put, new com.alibaba.sdk.android.oss.callback.OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                log.Logger.print("onSuccess result:" + result
                                + ",ossName:" + ossFileName
                );
                // Success passes the object name, not a URL, to the consumer through ThreadUtils.runOnUiThread.
                ThreadUtils.runOnUiThread(() -> consumer.accept(ossFileName));
            }

            // Either exception argument may be null; each one is logged as its message, or as null
            // when absent.
            @Override
            public void onFailure(PutObjectRequest request, com.alibaba.sdk.android.oss.ClientException clientExcepion, ServiceException serviceException) {
                //请求异常
                log.Logger.d("onFailure", "onFailure clientException:" + (clientExcepion == null ? null : clientExcepion.getMessage()) +
                        ",serviceException:" + (serviceException == null ? null : serviceException.getRawMessage()));
                // The failure runnable is posted before the toast, which shows only when AppUtils.isAppForeground()
                // is true.
                ThreadUtils.runOnUiThread(runnable);
                if (com.blankj.utilcode.util.AppUtils.isAppForeground()) {
                    toast.Toast.show("上传异常，请稍后再试");
                }
            }
        });
    }

    /**
     * Does the same as logUploadProgress. Both log only the two byte counts and ignore the
     * request.
     */
    public static void onUploadProgress(PutObjectRequest request, long currentSize, long totalSize) {
        logUploadProgress(request, currentSize, totalSize);
    }
    public static void logUploadProgress(PutObjectRequest request, long currentSize, long totalSize) {
        log.Logger.d("PutObject", "currentSize: " + currentSize +
                " totalSize: " + totalSize);
    }
}

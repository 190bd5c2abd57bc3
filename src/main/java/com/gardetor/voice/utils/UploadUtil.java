package com.gardetor.voice.utils;

import com.blankj.utilcode.util.f2_2;
import com.blankj.utilcode.util.g0_2;
import com.blankj.utilcode.util.z1_2;
import com.gardetor.base.BaseActivity;
import com.gardetor.voice.http.api.common.AuthEntity;

import java.io.File;

import p5.f_2;

import w5.s1_2;
import w5.t1_2;

/**
 * Uploads a local file with temporary credentials. On success the consumer receives the object
 * name; the runnable signals failure.
 */
public class UploadUtil {

    /**
     * Static form of uploadFile's auth callback. A null auth runs addr at once; otherwise the
     * upload goes through self.
     */
    public static void uploadWhenAuthReady(UploadUtil self, Runnable addr, BaseActivity activity, String filePath,
                                           f2_2.b_2<String> consumer, AuthEntity authEntity) {
        if (authEntity == null) {
            addr.run();
        } else {
            self.uploadWithCredentials(activity, authEntity, filePath, consumer, addr);
        }
    }


    public void uploadFile(BaseActivity activity, String filePath,
                           f2_2.b_2<String> consumer, Runnable addr) {
        // A null auth entity runs addr directly and no upload is attempted.
        ApiUtil.getInstance().getUploadAuth(activity, 99, authEntity -> {
            if (authEntity == null) {
                addr.run();
            } else {
                uploadWithCredentials(activity, authEntity, filePath, consumer, addr);
            }
        });
    }

    public final void uploadWithCredentials(BaseActivity activity, AuthEntity authEntity, String filePath,
                                            f2_2.b_2<String> consumer, Runnable runnable) {
        // A null auth runs the failure runnable synchronously. Later failures post it through
        // z1_2.s0 instead.
        if (authEntity == null) {
            runnable.run();
            return;
        }
        String endpoint = authEntity.getEndpoint();
        AuthEntity.Credentials credentials = authEntity.getCredentials();
        s5.h_2 stsTokenCredentialProvider = new s5.h_2(
                credentials.getAccessKeyId(),
                credentials.getAccessKeySecret(),
                credentials.getSecurityToken());

        p5.a_2 conf = new p5.a_2();
        conf.c = 60 * 1000; // 连接超时
        conf.b = 60 * 1000; // socket超时
        conf.a = 10; // 最大并发请求数
        conf.e = 2; // 失败后最大重试次数
        r5.e_2.b();
        File file = new File(filePath);
        // The object name joins the auth path prefix, System.currentTimeMillis(), "." and
        // g0_2.F(file). The consumer receives exactly this name.
        String ossFileName = authEntity.getFilePath()
                + System.currentTimeMillis() + "." + g0_2.F(file);
        p5.d_2 oss = new p5.d_2(activity,
                endpoint, stsTokenCredentialProvider, conf);
        s1_2 put = new s1_2(authEntity.getBucketName(), ossFileName, filePath, null);
        // Progress only reaches the log through UploadProgressListener.
        put.j = new UploadProgressListener();
        oss.j(put, new q5.a_2<s1_2, t1_2>() {
            @Override
            public void b(s1_2 request, t1_2 result) {
                yf.c_2.c("onSuccess result:" + result
                                + ",ossName:" + ossFileName
                );
                // Success passes the object name, not a URL, to the consumer through z1_2.s0.
                z1_2.s0(() -> consumer.accept(ossFileName));
            }

            @Override
            public void a(s1_2 request, p5.b_2 clientExcepion, f_2 serviceException) {
                //请求异常
                yf.c_2.d("onFailure", "onFailure clientException:" + clientExcepion.getMessage() +
                        ",serviceException:" + serviceException.getRawMessage());
                // The failure runnable is posted before the toast, which shows only when h_2.J()
                // is true.
                z1_2.s0(runnable);
                if (com.blankj.utilcode.util.h_2.J()) {
                    qg.k_2.u("上传异常，请稍后再试");
                }
            }
        });
    }

    /**
     * Forwards unchanged to logUploadProgress.
     */
    public static void onUploadProgress(s1_2 request, long currentSize, long totalSize) {
        logUploadProgress(request, currentSize, totalSize);
    }
    public static void logUploadProgress(s1_2 request, long currentSize, long totalSize) {
        yf.c_2.d("PutObject", "currentSize: " + currentSize +
                " totalSize: " + totalSize);
    }
}

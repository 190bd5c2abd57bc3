package com.gardetor.voice.utils;

import com.alibaba.sdk.android.oss.model.PutObjectRequest;

/**
 * Request must be a PutObjectRequest; other types throw ClassCastException before logging.
 */
public final class UploadProgressListener implements com.alibaba.sdk.android.oss.callback.OSSProgressCallback<PutObjectRequest> {
    @Override
    public final void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
        UploadUtil.logUploadProgress(request, currentSize, totalSize);
    }
}

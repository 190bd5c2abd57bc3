package com.gardetor.voice.utils;

import w5.s1_2;

/**
 * Request must be an s1_2; other types throw ClassCastException before logging.
 */
public final class UploadProgressListener implements q5.b_2 {
    @Override
    public final void a(Object request, long currentSize, long totalSize) {
        UploadUtil.logUploadProgress((s1_2) request, currentSize, totalSize);
    }
}

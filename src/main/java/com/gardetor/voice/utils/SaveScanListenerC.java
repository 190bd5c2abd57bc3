/*
 * A media scanner completion listener that forwards the scanned path and its resulting Uri
 * unchanged to SaveUtil.onScanCompleted.
 */
package com.gardetor.voice.utils;

import android.media.MediaScannerConnection;
import android.net.Uri;

public final class SaveScanListenerC implements MediaScannerConnection.OnScanCompletedListener {
    @Override
    public final void onScanCompleted(String s, Uri uri) {
        SaveUtil.onScanCompleted(s, uri);
    }
}

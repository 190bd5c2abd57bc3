// Stand-in for EasyHttp's OnDownloadListener (com.hjq.http.listener): the listener of a download request.
package callback;

import java.io.File;

/**
 * Called on the main thread: onStart, onProgress (0..100), then onComplete or onError, then onEnd.
 */
public interface FileDownloadCallback {

    default void onStart(File file) {}

    default void onProgress(File file, int progress) {}

    void onComplete(File file);

    void onError(File file, Exception e);

    default void onEnd(File file) {}
}

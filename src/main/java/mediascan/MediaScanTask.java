package mediascan;

import android.content.Context;
import android.media.MediaScannerConnection;

/**
 * Asks the media scanner to scan one path as soon as it is created, so the media store follows a
 * file that was added or deleted there.
 */
public class MediaScanTask {

    public MediaScanTask(Context context, String path) {
        MediaScannerConnection.scanFile(context, new String[]{path}, null, null);
    }
}

package tools;

import android.content.Context;
import android.os.Environment;

import com.blankj.utilcode.util.FileUtils;

/**
 * Empties the app's cache directories (settings "clear cache").
 */
public final class DataCleanManager {

    private DataCleanManager() {
    }

    /**
     * Deletes the contents of the internal cache directory and, when external storage is mounted,
     * of the external one. Call it off the main thread.
     */
    public static void clearAllCache(Context context) {
        FileUtils.deleteAllInDir(context.getCacheDir());
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            FileUtils.deleteAllInDir(context.getExternalCacheDir());
        }
    }
}

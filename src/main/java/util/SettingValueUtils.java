package util;

import android.content.Context;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.FileUtils;

/**
 * The value texts of the settings rows.
 */
public final class SettingValueUtils {

    private SettingValueUtils() {
    }

    /**
     * The size of the app's cache (internal and external cache folders), e.g. "1.5MB".
     */
    public static String getValueText(Context context) {
        long size = FileUtils.getLength(context.getCacheDir());
        if (context.getExternalCacheDir() != null) {
            size += FileUtils.getLength(context.getExternalCacheDir());
        }
        return ConvertUtils.byte2FitMemorySize(size, 1);
    }
}

// Stand-in for hjq XXPermissions (com.hjq.permissions.XXPermissions.isGranted): whether permissions are held.
package runtime;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;

import androidx.core.content.ContextCompat;

import java.util.List;

/**
 * Asks Android (ContextCompat.checkSelfPermission). The two special permissions are read from
 * their own settings, and READ_MEDIA_* counts as READ_EXTERNAL_STORAGE before Android 13.
 */
public final class PermissionChecker {

    private PermissionChecker() {
    }

    public static boolean isGranted(Context context, List<String> permissions) {
        for (String permission : permissions) {
            if (!isGranted(context, permission)) {
                return false;
            }
        }
        return true;
    }

    static boolean isGranted(Context context, String permission) {
        if (Manifest.permission.SYSTEM_ALERT_WINDOW.equals(permission)) {
            return Build.VERSION.SDK_INT < 23 || Settings.canDrawOverlays(context);
        }
        if (Manifest.permission.MANAGE_EXTERNAL_STORAGE.equals(permission)) {
            return Build.VERSION.SDK_INT < 30 || Environment.isExternalStorageManager();
        }
        return ContextCompat.checkSelfPermission(context, runtimeName(permission)) == PackageManager.PERMISSION_GRANTED;
    }

    /** The name Android knows on this version. */
    static String runtimeName(String permission) {
        if (Build.VERSION.SDK_INT < 33 && permission.startsWith("android.permission.READ_MEDIA_")) {
            return Manifest.permission.READ_EXTERNAL_STORAGE;
        }
        return permission;
    }

    static boolean isSpecial(String permission) {
        return Manifest.permission.SYSTEM_ALERT_WINDOW.equals(permission)
                || Manifest.permission.MANAGE_EXTERNAL_STORAGE.equals(permission);
    }
}

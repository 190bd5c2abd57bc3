// Stand-in for hjq XXPermissions (com.hjq.permissions.XXPermissions.isGranted): whether permissions are held.
package permissions;

import android.content.Context;

import java.util.Arrays;

import runtime.PermissionChecker;

public final class PermissionHelper {

    private PermissionHelper() {
    }

    public static boolean isGranted(Context context, String... permissions) {
        return PermissionChecker.isGranted(context, Arrays.asList(permissions));
    }
}

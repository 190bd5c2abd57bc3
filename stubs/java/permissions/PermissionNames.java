// Stand-in for hjq XXPermissions (com.hjq.permissions.Permission): permission names, with the groups the app checks.
package permissions;

import android.Manifest;

public final class PermissionNames {

    private PermissionNames() {
    }

    public static final class Groups {

        public static final String[] STORAGE = {
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE};

        private Groups() {
        }
    }
}

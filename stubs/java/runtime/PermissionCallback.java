// Stand-in for hjq XXPermissions (com.hjq.permissions.OnPermissionCallback): the result of a PermissionRequest.
package runtime;

import java.util.List;

public interface PermissionCallback {

    /** The permissions now granted; allGranted says whether that is all that were asked for. */
    void onPermissionResult(List<String> permissions, boolean allGranted);

    /** The permissions refused; doNotAskAgain when the system will no longer ask for one of them. */
    void onPermissionDenied(List<String> permissions, boolean doNotAskAgain);
}

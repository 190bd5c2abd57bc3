// Stand-in for hjq XXPermissions (com.hjq.permissions.XXPermissions.with(..)): asks the user for permissions.
package runtime;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * The context must be (or wrap) a FragmentActivity. Runtime permissions go through the system
 * prompt; SYSTEM_ALERT_WINDOW and MANAGE_EXTERNAL_STORAGE open their settings page. The callback
 * runs once every prompt is answered: onPermissionResult when any permission is held,
 * onPermissionDenied when any is not.
 */
public final class PermissionRequest {

    private final Context context;
    private final List<String> permissions = new ArrayList<>();

    public PermissionRequest(Context context) {
        this.context = context;
    }

    public PermissionRequest permission(List<String> permissions) {
        this.permissions.addAll(permissions);
        return this;
    }

    public void request(PermissionCallback callback) {
        if (PermissionChecker.isGranted(context, permissions)) {
            callback.onPermissionResult(new ArrayList<>(permissions), true);
            return;
        }
        Context base = context;
        while (!(base instanceof FragmentActivity) && base instanceof ContextWrapper) {
            base = ((ContextWrapper) base).getBaseContext();
        }
        if (!(base instanceof FragmentActivity)) {
            throw new IllegalArgumentException("PermissionRequest needs a FragmentActivity");
        }
        RequestFragment fragment = new RequestFragment();
        fragment.permissions = new ArrayList<>(permissions);
        fragment.callback = callback;
        ((FragmentActivity) base).getSupportFragmentManager().beginTransaction()
                .add(fragment, "PermissionRequest").commitAllowingStateLoss();
    }

    /** Opens the settings page where the user can grant these permissions by hand. */
    public static void openSettings(Context context, List<String> permissions) {
        Intent intent = settingsIntent(context, permissions);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    static Intent settingsIntent(Context context, List<String> permissions) {
        Uri uri = Uri.parse("package:" + context.getPackageName());
        if (Build.VERSION.SDK_INT >= 23 && permissions.contains(Manifest.permission.SYSTEM_ALERT_WINDOW)) {
            return new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, uri);
        }
        if (Build.VERSION.SDK_INT >= 30 && permissions.contains(Manifest.permission.MANAGE_EXTERNAL_STORAGE)) {
            return new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, uri);
        }
        return new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, uri);
    }

    /** Headless fragment that runs one request and removes itself. */
    public static final class RequestFragment extends Fragment {

        List<String> permissions;
        PermissionCallback callback;
        private final ArrayDeque<String> specials = new ArrayDeque<>();
        private final ActivityResultLauncher<String[]> runtimeLauncher = registerForActivityResult(
                new ActivityResultContracts.RequestMultiplePermissions(), result -> finish());
        private final ActivityResultLauncher<Intent> settingsLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(), result -> next());

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (callback == null) {
                // Recreated by the system after the process that asked was gone: nobody to answer.
                remove();
                return;
            }
            for (String permission : permissions) {
                if (PermissionChecker.isSpecial(permission) && !PermissionChecker.isGranted(requireContext(), permission)) {
                    specials.add(permission);
                }
            }
            next();
        }

        private void next() {
            String special = specials.poll();
            if (special != null) {
                settingsLauncher.launch(settingsIntent(requireContext(), Collections.singletonList(special)));
                return;
            }
            Set<String> names = new LinkedHashSet<>();
            for (String permission : permissions) {
                // Only SYSTEM_ALERT_WINDOW and MANAGE_EXTERNAL_STORAGE count as special in this
                // stub. Every other permission, WRITE_SETTINGS and REQUEST_INSTALL_PACKAGES
                // included, goes into the system prompt. XXPermissions instead opens the settings
                // page of each such special permission.
                if (!PermissionChecker.isSpecial(permission) && !PermissionChecker.isGranted(requireContext(), permission)) {
                    names.add(PermissionChecker.runtimeName(permission));
                }
            }
            if (names.isEmpty()) {
                finish();
            } else {
                runtimeLauncher.launch(names.toArray(new String[0]));
            }
        }

        private void finish() {
            Activity activity = requireActivity();
            List<String> granted = new ArrayList<>();
            List<String> denied = new ArrayList<>();
            boolean doNotAskAgain = false;
            for (String permission : permissions) {
                if (PermissionChecker.isGranted(activity, permission)) {
                    granted.add(permission);
                } else {
                    denied.add(permission);
                    doNotAskAgain |= !PermissionChecker.isSpecial(permission)
                            && !ActivityCompat.shouldShowRequestPermissionRationale(activity, PermissionChecker.runtimeName(permission));
                }
            }
            PermissionCallback result = callback;
            remove();
            if (!granted.isEmpty()) {
                result.onPermissionResult(granted, denied.isEmpty());
            }
            if (!denied.isEmpty()) {
                result.onPermissionDenied(denied, doNotAskAgain);
            }
        }

        private void remove() {
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }
    }
}

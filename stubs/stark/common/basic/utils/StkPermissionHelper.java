// Stand-in for the maker's SDK class stark.common.basic.utils.StkPermissionHelper: checks the
// permissions and asks the current screen for the missing ones; onGranted runs once all are given.
package stark.common.basic.utils;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.util.SparseArray;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.lang.ref.WeakReference;

public final class StkPermissionHelper {
    private static WeakReference<Activity> current = new WeakReference<>(null);
    private static final SparseArray<ACallback> pending = new SparseArray<>();
    private static int nextCode = 0x5300;

    private final String[] permissions;
    private ACallback callback;

    private StkPermissionHelper(String[] permissions) {
        this.permissions = permissions;
    }

    public abstract static class ACallback {
        public abstract void onGranted();
    }

    public static StkPermissionHelper permission(String... permissions) {
        return new StkPermissionHelper(permissions);
    }

    /** The explanation text; this stand-in does not show it. */
    public StkPermissionHelper reqPermissionDesc(String desc) {
        return this;
    }

    public StkPermissionHelper callback(ACallback callback) {
        this.callback = callback;
        return this;
    }

    public void request() {
        Activity activity = current.get();
        if (activity == null) {
            return;
        }
        for (String p : permissions) {
            if (ContextCompat.checkSelfPermission(activity, p) != PackageManager.PERMISSION_GRANTED) {
                int code = nextCode++;
                pending.put(code, callback);
                ActivityCompat.requestPermissions(activity, permissions, code);
                return;
            }
        }
        if (callback != null) {
            callback.onGranted();
        }
    }

    /** Called by BaseNoModelActivity when it is created or resumed: requests go to it. */
    public static void setActivity(Activity activity) {
        current = new WeakReference<>(activity);
    }

    /** Called by BaseNoModelActivity.onRequestPermissionsResult. */
    public static void onResult(int requestCode, int[] grantResults) {
        ACallback callback = pending.get(requestCode);
        pending.remove(requestCode);
        if (callback == null) {
            return;
        }
        for (int r : grantResults) {
            if (r != PackageManager.PERMISSION_GRANTED) {
                return;
            }
        }
        if (grantResults.length > 0) {
            callback.onGranted();
        }
    }
}

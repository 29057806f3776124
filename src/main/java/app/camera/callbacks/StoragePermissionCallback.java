/*
 * Permission-helper callback whose onGranted does nothing when permission is granted.
 */
package app.camera.callbacks;

import stark.common.basic.utils.StkPermissionHelper;

public final class StoragePermissionCallback extends StkPermissionHelper.ACallback {
    @Override
    public final void onGranted() {
    }
}

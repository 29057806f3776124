/*
 * Permission-helper callback whose onGranted takes no action when permission is granted.
 */
package app.camera.callbacks;

import stark.common.basic.utils.StkPermissionHelper;

public final class AudioPermissionCallback extends StkPermissionHelper.ACallback {
    @Override
    public final void onGranted() {
    }
}

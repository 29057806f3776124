/*
 * Permission callback that initialises the camera in CameraFragment once the requested permissions
 * are granted; this class does nothing else.
 */
package ui.callbacks;

import flc.ast.fragment.CameraFragment;

import stark.common.basic.utils.StkPermissionHelper;

public final class CameraPermissionCallback extends StkPermissionHelper.ACallback {

    public final CameraFragment fragment;

    public CameraPermissionCallback(CameraFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public final void onGranted() {
        CameraFragment.initCamera(fragment);
    }

}

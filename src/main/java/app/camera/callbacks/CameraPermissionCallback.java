/*
 * Once the requested permission is granted, opens the camera on the given activity, shows the
 * ready icon and the camera layout, then switches the screen into camera mode. The camera is
 * opened before its layout becomes visible.
 */
package app.camera.callbacks;

import android.view.View;

import flc.ast.R;
import flc.ast.activity.CameraActivity;

import stark.common.basic.utils.StkPermissionHelper;

public final class CameraPermissionCallback extends StkPermissionHelper.ACallback {

    public final CameraActivity activity;

    public CameraPermissionCallback(CameraActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onGranted() {
        CameraActivity.openCamera(activity);
        activity.mDataBinding.cameraImage.setImageResource(R.drawable.ic_camera_ready);
        activity.mDataBinding.cameraLayout.setVisibility(View.VISIBLE);
        CameraActivity.switchToCameraMode(activity);
    }

}

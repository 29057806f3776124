/*
 * Once the requested permission is granted, starts loading videos into the given SelVideoActivity;
 * only the granted case is handled here.
 */
package app.camera.callbacks;

import flc.ast.activity.SelVideoActivity;

import stark.common.basic.utils.StkPermissionHelper;

public final class SelVideoPermissionCallback extends StkPermissionHelper.ACallback {

    public final SelVideoActivity activity;

    public SelVideoPermissionCallback(SelVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onGranted() {
        SelVideoActivity.loadVideos(activity);
    }

}

/*
 * Once the requested permission is granted, starts loading pictures into the given
 * SelPictureActivity; only the granted case is handled here.
 */
package app.camera.callbacks;

import flc.ast.activity.SelPictureActivity;

import stark.common.basic.utils.StkPermissionHelper;

public final class SelPicturePermissionCallback extends StkPermissionHelper.ACallback {

    public final SelPictureActivity activity;

    public SelPicturePermissionCallback(SelPictureActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onGranted() {
        SelPictureActivity.loadPictures(activity);
    }

}

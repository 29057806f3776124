/*
 * Receives a captured photo from CameraView and passes it to a CameraSaveTask, which RxUtil runs.
 */
package ui.callbacks;

import android.graphics.Bitmap;

import app.camera.callbacks.CameraEventRouter;

import com.otaliastudios.cameraview.BitmapCallback;

import stark.common.basic.utils.RxUtil;

public final class CameraBitmapCallback implements BitmapCallback {

    public final CameraEventRouter cameraHolder;

    public CameraBitmapCallback(CameraEventRouter cameraHolder) {
        this.cameraHolder = cameraHolder;
    }

    @Override
    public final void onBitmapReady(Bitmap bitmap) {
        // The task reaches the fragment through this callback's cameraHolder, so the callback
        // itself is passed along with the bitmap.
        RxUtil.create(new CameraSaveTask(this, bitmap));
    }

}

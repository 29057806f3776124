// Stand-in for CameraView's (com.otaliastudios.cameraview) bitmap decode callback.
package com.otaliastudios.cameraview;

import android.graphics.Bitmap;

public interface BitmapCallback {
    /** Called on the main thread. */
    void onBitmapReady(Bitmap bitmap);
}

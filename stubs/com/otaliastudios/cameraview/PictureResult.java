// Stand-in for CameraView's (com.otaliastudios.cameraview) taken picture: a plain frame of one colour.
package com.otaliastudios.cameraview;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;

import com.otaliastudios.cameraview.size.Size;

public class PictureResult {
    private final Size size;
    private final int color;

    public PictureResult(Size size, int color) {
        this.size = size;
        this.color = color;
    }

    public Size getSize() {
        return size;
    }

    /** Delivers the frame on the main thread, scaled down to fit maxWidth x maxHeight. */
    public void toBitmap(int maxWidth, int maxHeight, BitmapCallback callback) {
        float scale = Math.min(1f, Math.min(maxWidth * 1f / size.getWidth(), maxHeight * 1f / size.getHeight()));
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, (int) (size.getWidth() * scale)),
                Math.max(1, (int) (size.getHeight() * scale)), Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        new Handler(Looper.getMainLooper()).post(() -> callback.onBitmapReady(bitmap));
    }
}

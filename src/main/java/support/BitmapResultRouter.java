package support;

import android.graphics.Bitmap;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import app.camera.callbacks.CameraEventRouter;
import app.task.DispatchTask;

import com.otaliastudios.cameraview.BitmapCallback;

import flc.ast.activity.CameraActivity;

import holder.VmsHolder;

/**
 * Receives a decoded shot. Kind 2 (the app CameraActivity, the only kind used) shows it in
 * captureOverlay under the watermark, then DispatchTask 9 saves the stamped frame on the main
 * thread.
 */
public final class BitmapResultRouter implements BitmapCallback {
    public final CameraEventRouter router;
    public final int kind;

    public BitmapResultRouter(CameraEventRouter router, int kind) {
        this.router = router;
        this.kind = kind;
    }

    @Override
    public void onBitmapReady(@Nullable Bitmap bitmap) {
        ImageView overlay = ((CameraActivity) router.target).mDataBinding.captureOverlay;
        overlay.setImageBitmap(bitmap);
        overlay.setVisibility(ImageView.VISIBLE);
        // Posted so the overlay is drawn with the shot before the container is captured.
        overlay.post(new DispatchTask(new VmsHolder(router, kind), 9));
    }
}

/*
 * Saves a captured photo in the background, optionally with the on-screen watermark drawn onto it,
 * and then opens ShootFinishActivity. doBackground writes a PNG under /MyImgTemp and emits its
 * path. accept then dismisses the dialog, marks the result as a photo in ShootFinishActivity's
 * static fields and starts that activity. The fragment is reached by casting the router's target
 * to CameraFragment.
 */
package ui.callbacks;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import com.blankj.utilcode.util.ImageUtils;

import app.camera.callbacks.CameraEventRouter;

import flc.ast.activity.ShootFinishActivity;
import flc.ast.fragment.CameraFragment;

import io.reactivex.rxjava3.core.ObservableEmitter;

import stark.common.basic.utils.FileUtil;
import stark.common.basic.utils.RxUtil;

public final class CameraSaveTask implements RxUtil.Callback {

    public final CameraBitmapCallback holder;
    public final Bitmap bitmap;

    public CameraSaveTask(CameraBitmapCallback holder, Bitmap bitmap) {
        this.holder = holder;
        this.bitmap = bitmap;
    }

    @Override
    public final void accept(Object obj) {
        String path = (String) obj;
        ((CameraFragment) holder.cameraHolder.target).dismissDialog();
        // These static fields are set before startActivity so that they hold this photo's values
        // when the activity opens.
        ShootFinishActivity.isVideo = false;
        ShootFinishActivity.pathCamera = path;
        ((CameraFragment) holder.cameraHolder.target).startActivity(ShootFinishActivity.class);
    }

    @Override
    public final void doBackground(ObservableEmitter obsEmtr) {
        CameraEventRouter router = holder.cameraHolder;
        Bitmap bitmap = this.bitmap;
        // draw the watermark view onto the photo at its on-screen position
        if (CameraFragment.isMark((CameraFragment) router.target)) {
            Bitmap clockWatermarkBitmap = ImageUtils.view2Bitmap(((CameraFragment) router.target).mDataBinding.watermarkView);
            // A mutable ARGB_8888 copy is required because a Canvas can only draw on a mutable
            // bitmap.
            bitmap = bitmap.copy(Bitmap.Config.ARGB_8888, true);
            Canvas canvas = new Canvas(bitmap);
            int width = bitmap.getWidth();
            // Scales the view's left edge from preview pixels to photo pixels. For example, left
            // 100 on a 1080-wide preview with a 3000-wide photo gives 100*3000/1080 ≈ 277.8. The
            // product becomes a float before the division.
            float left = ((CameraFragment) router.target).mDataBinding.watermarkView.getLeft() * width * 1.0f / ((CameraFragment) router.target).mDataBinding.cameraView.getWidth();
            int height = bitmap.getHeight();
            // The top edge is scaled the same way using heights. The watermark bitmap itself is
            // drawn at its preview size with no paint.
            canvas.drawBitmap(clockWatermarkBitmap, left,
                    ((CameraFragment) router.target).mDataBinding.watermarkView.getTop() * height * 1.0f / ((CameraFragment) router.target).mDataBinding.cameraView.getHeight(), null);
        }
        String absPath = FileUtil.generateFilePath("/MyImgTemp", ".png");
        ImageUtils.save(bitmap, absPath, Bitmap.CompressFormat.PNG);
        obsEmtr.onNext(absPath);
    }

}

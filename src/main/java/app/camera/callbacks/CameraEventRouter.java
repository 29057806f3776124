/*
 * Forwards CameraView events to one of four screens chosen by kind: 0 the app's CameraActivity, 1
 * CameraFragment, 2 the camera kit's filter CameraActivity, and any other value a
 * BaseCameraViewActivity, which gets each event passed to its same-named handler. For kinds 0 and
 * 1, photos are size-capped and decoded to a bitmap whose result goes to a router or callback
 * holding this object. Kind 2 hands raw results to preview screens through their static fields.
 * Kinds 0 and 1 ignore error, open and close events.
 */
package app.camera.callbacks;

import android.view.View;

import ui.callbacks.CameraBitmapCallback;

import com.blankj.utilcode.util.ImageUtils;
import com.otaliastudios.cameraview.CameraException;
import com.otaliastudios.cameraview.CameraListener;
import com.otaliastudios.cameraview.CameraOptions;
import com.otaliastudios.cameraview.PictureResult;
import com.otaliastudios.cameraview.VideoResult;
import com.stark.camera.kit.base.BaseCameraViewActivity;
import com.stark.camera.kit.filter.CameraActivity;
import com.stark.camera.kit.filter.PicPreviewActivity;
import com.stark.camera.kit.filter.VideoPreviewActivity;

import flc.ast.R;
import flc.ast.activity.ShootFinishActivity;
import flc.ast.fragment.CameraFragment;

import stark.common.basic.utils.DensityUtil;

import support.BitmapResultRouter;

public final class CameraEventRouter extends CameraListener {

    /**
     * Picks the branch in every handler; it must match the runtime type of target, or the cast in
     * that branch throws ClassCastException.
     */
    public final int kind;
    public final Object target;

    public CameraEventRouter(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onCameraError(CameraException e) {
        switch (kind) {
            case 0:
            case 1:
                break;
            // Kind 2 clears the stored options on both error and close, so after either event the
            // filter activity holds none.
            case 2:
                ((CameraActivity) target).mCameraOptions = null;
                break;
            default:
                ((BaseCameraViewActivity) target).onCameraError(e);
                return;
        }
    }

    @Override
    public final void onCameraOpened(CameraOptions options) {
        switch (kind) {
            case 0:
            case 1:
                break;
            // Kind 2 hands the new options to the filter activity; the error and close handlers
            // null them again.
            case 2:
                ((CameraActivity) target).updateOnCameraOpened(options);
                break;
            default:
                ((BaseCameraViewActivity) target).onCameraOpened(options);
                return;
        }
    }

    @Override
    public final void onCameraClosed() {
        switch (kind) {
            case 0:
            case 1:
                break;
            case 2:
                ((CameraActivity) target).mCameraOptions = null;
                break;
            default:
                ((BaseCameraViewActivity) target).onCameraClosed();
                return;
        }
    }

    @Override
    public final void onPictureTaken(PictureResult sPicResult) {
        switch (kind) {
            case 0: {
                flc.ast.activity.CameraActivity activity = (flc.ast.activity.CameraActivity) target;
                // The saving dialog is shown before decoding starts, so it covers the whole bitmap
                // conversion.
                activity.showDialog(activity.getString(R.string.photo_saving));
                int w = sPicResult.getSize().getWidth();
                int h = sPicResult.getSize().getHeight();
                int wScreen = DensityUtil.getWith(activity.mContext);
                int hScreen = DensityUtil.getHeight(activity.mContext);
                // If the photo has more pixels than the screen, both sides are replaced by the
                // screen size rather than scaled in proportion; e.g. a 4000x3000 photo (12,000,000
                // px) on a 1080x2340 screen (2,527,200 px) is decoded at 1080x2340. A smaller
                // photo keeps its own size.
                if (w * h > wScreen * hScreen) {
                    w = wScreen;
                    h = hScreen;
                }
                sPicResult.toBitmap(w, h, new BitmapResultRouter(this, 2));
                break;
            }
            case 1: {
                // Same size cap as kind 0, but no saving dialog is shown and the bitmap goes to
                // CameraBitmapCallback.
                int w = sPicResult.getSize().getWidth();
                int h = sPicResult.getSize().getHeight();
                CameraFragment fragment = (CameraFragment) target;
                int wScreen = DensityUtil.getWith(fragment.mContext);
                int hScreen = DensityUtil.getHeight(fragment.mContext);
                if (w * h > wScreen * hScreen) {
                    w = wScreen;
                    h = hScreen;
                }
                sPicResult.toBitmap(w, h, new CameraBitmapCallback(this));
                break;
            }
            case 2: {
                CameraActivity activity = (CameraActivity) target;
                // The watermark is captured only while it is on screen.
                if (activity.mDataBinding.watermarkView.getVisibility() == View.VISIBLE) {
                    // The watermark position is stored as a fraction of the preview layout, not in
                    // pixels; e.g. a left edge of 270 in a 1080-wide preview gives 0.25.
                    float leftRate = activity.mDataBinding.watermarkView.getLeft() * 1.0f / activity.mDataBinding.previewLayout.getWidth();
                    float topRate = activity.mDataBinding.watermarkView.getTop() * 1.0f / activity.mDataBinding.previewLayout.getHeight();
                    PicPreviewActivity.watermarkLeftRate = leftRate;
                    PicPreviewActivity.watermarkTopRate = topRate;
                    PicPreviewActivity.watermarkBitmap = ImageUtils.view2Bitmap(activity.mDataBinding.watermarkView);
                }
                // The result is handed over through a static field assigned before startActivity;
                // when the watermark is hidden, the watermark fields keep whatever values they
                // already had.
                PicPreviewActivity.sPicResult = sPicResult;
                activity.startActivity(PicPreviewActivity.class);
                break;
            }
            default:
                ((BaseCameraViewActivity) target).onPictureTaken(sPicResult);
                return;
        }
    }

    @Override
    public final void onVideoTaken(VideoResult sVideoResult) {
        switch (kind) {
            case 0:
                // Kinds 0 and 1 mark the shot as video and store its file path in
                // ShootFinishActivity's static fields before starting it, then reset the timer
                // label to the zero text.
                ShootFinishActivity.isVideo = true;
                ShootFinishActivity.pathCamera = sVideoResult.getFile().getPath();
                flc.ast.activity.CameraActivity activity = (flc.ast.activity.CameraActivity) target;
                activity.startActivity(ShootFinishActivity.class);
                activity.mDataBinding.tvRecordTime.setText(activity.getString(R.string.time_zero));
                break;
            case 1:
                ShootFinishActivity.isVideo = true;
                ShootFinishActivity.pathCamera = sVideoResult.getFile().getPath();
                CameraFragment fragment = (CameraFragment) target;
                fragment.startActivity(ShootFinishActivity.class);
                fragment.mDataBinding.tvRecordTime.setText(fragment.getString(R.string.time_zero));
                break;
            case 2:
                // Kind 2 passes the whole video result through a static field of the preview
                // activity.
                VideoPreviewActivity.sVideoResult = sVideoResult;
                ((CameraActivity) target).startActivity(VideoPreviewActivity.class);
                break;
            default:
                ((BaseCameraViewActivity) target).onVideoTaken(sVideoResult);
                return;
        }
    }

    @Override
    public final void onVideoRecordingStart() {
        switch (kind) {
            // Kinds 0 and 1 reset the timer label and set the shot icon, then start their timer
            // through a static helper on the host.
            case 0: {
                flc.ast.activity.CameraActivity activity = (flc.ast.activity.CameraActivity) target;
                activity.mDataBinding.tvRecordTime.setText(activity.getString(R.string.time_zero));
                activity.mDataBinding.recordImage.setImageResource(R.drawable.ic_shot_video);
                flc.ast.activity.CameraActivity.beginRecordTime(activity);
                break;
            }
            case 1: {
                CameraFragment fragment = (CameraFragment) target;
                fragment.mDataBinding.tvRecordTime.setText(fragment.getString(R.string.time_zero));
                fragment.mDataBinding.recordImage.setImageResource(R.drawable.ic_shot_video);
                CameraFragment.beginRecordTime(fragment);
                break;
            }
            case 2: {
                CameraActivity activity = (CameraActivity) target;
                // Kind 2 switches to the recording icon, hides the control panel and option row,
                // and shows the timer layout while recording.
                activity.mDataBinding.recordLayout.recordImage.setImageResource(R.drawable.ic_recording);
                activity.mDataBinding.controlLayout.controlPanel.setVisibility(View.INVISIBLE);
                activity.mDataBinding.recordTimeLayout.setVisibility(View.VISIBLE);
                activity.mDataBinding.optionLayout.setVisibility(View.GONE);
                activity.startRecordTime();
                break;
            }
            default:
                ((BaseCameraViewActivity) target).onVideoRecordingStart();
                return;
        }
    }

    @Override
    public final void onVideoRecordingEnd() {
        switch (kind) {
            // Kinds 0 and 1 restore the shot icon and stop the timer; the label keeps its last
            // value until onVideoTaken resets it.
            case 0: {
                flc.ast.activity.CameraActivity activity = (flc.ast.activity.CameraActivity) target;
                activity.mDataBinding.recordImage.setImageResource(R.drawable.ic_shot_video);
                flc.ast.activity.CameraActivity.endRecordTime(activity);
                break;
            }
            case 1: {
                CameraFragment fragment = (CameraFragment) target;
                fragment.mDataBinding.recordImage.setImageResource(R.drawable.ic_shot_video);
                CameraFragment.endRecordTime(fragment);
                break;
            }
            case 2: {
                CameraActivity activity = (CameraActivity) target;
                // Kind 2 restores the idle icon and control panel and hides the timer; the option
                // row stays hidden, as it was set at start.
                activity.mDataBinding.recordLayout.recordImage.setImageResource(R.drawable.ic_record_idle);
                activity.mDataBinding.controlLayout.controlPanel.setVisibility(View.VISIBLE);
                activity.mDataBinding.recordTimeLayout.setVisibility(View.GONE);
                activity.stopRecordTime();
                break;
            }
            default:
                ((BaseCameraViewActivity) target).onVideoRecordingEnd();
                return;
        }
    }

}

/*
 * Copies the just-shot file from private storage to the public album in the background, then
 * closes the dialog, shows a saved toast and finishes the screen.
 */
package app.camera.callbacks;

import com.blankj.utilcode.util.ToastUtils;

import flc.ast.R;
import flc.ast.activity.ShootFinishActivity;

import io.reactivex.rxjava3.core.ObservableEmitter;

import stark.common.basic.utils.FileP2pUtil;
import stark.common.basic.utils.RxUtil;

public final class ShootFinishExportCallback implements RxUtil.Callback {

    public final ShootFinishActivity activity;
    public final String path;

    public ShootFinishExportCallback(ShootFinishActivity activity, String path) {
        this.activity = activity;
        this.path = path;
    }

    @Override
    public final void accept(Object o) {
        activity.dismissDialog();
        ToastUtils.showShort(activity.getString(R.string.saved_to_album));
        activity.finish();
    }

    @Override
    public final void doBackground(ObservableEmitter emitter) {
        // The static isVideo flag, which CameraEventRouter sets when a video result arrives,
        // chooses between the video and image copy, so it must be current before this runs.
        if (ShootFinishActivity.isVideo) {
            FileP2pUtil.copyPrivateVideoToPublic(activity.mContext, path);
        } else {
            FileP2pUtil.copyPrivateImgToPublic(activity.mContext, path);
        }
        emitter.onNext("");
    }

}

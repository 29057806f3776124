/*
 * doBackground copies the joined video from the activity's save path to a new .mp4 under /MyVideo
 * and emits that path. accept ignores the result, closes the dialog, shows a saved toast and
 * returns to HomeActivity.
 */
package app.camera.callbacks;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ToastUtils;

import flc.ast.R;
import flc.ast.HomeActivity;
import flc.ast.activity.VideoJointActivity;

import io.reactivex.rxjava3.core.ObservableEmitter;

import stark.common.basic.utils.FileUtil;
import stark.common.basic.utils.RxUtil;

public final class VideoJoinCallback implements RxUtil.Callback {
    public final VideoJointActivity activity;

    public VideoJoinCallback(VideoJointActivity host) {
        activity = host;
    }

    @Override
    public final void accept(Object result) {
        activity.dismissDialog();
        ToastUtils.showShort(R.string.saved_to_album);
        activity.startActivity(HomeActivity.class);
    }

    @Override
    public final void doBackground(ObservableEmitter emitter) {
        String destPath = FileUtil.generateFilePath("/MyVideo", ".mp4");
        // The source path is read from the activity at copy time, so it must already be set.
        FileUtils.copy(VideoJointActivity.getSavePath(activity), destPath);
        emitter.onNext(destPath);
    }
}

/*
 * Copies the video at VideoEditActivity's save path into a new file under /MyVideo in the
 * background and emits the new path. It then closes the dialog, shows the saved-to-album toast and
 * starts HomeActivity.
 */
package app.camera.callbacks;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ToastUtils;

import flc.ast.R;
import flc.ast.HomeActivity;
import flc.ast.activity.VideoEditActivity;

import io.reactivex.rxjava3.core.ObservableEmitter;

import stark.common.basic.utils.FileUtil;
import stark.common.basic.utils.RxUtil;

/**
 * 保存视频回调
 */
public final class SaveVideoCallback implements RxUtil.Callback {
    public final VideoEditActivity activity;

    public SaveVideoCallback(VideoEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void doBackground(ObservableEmitter emitter) {
        // The file under /MyVideo takes as its suffix "." plus what FileUtils.getFileExtension gives for the current
        // save path.
        String suffix = "." + FileUtils.getFileExtension(VideoEditActivity.getSavePath(activity));
        String target = FileUtil.generateFilePath("/MyVideo", suffix);
        // For a save path ending in clip.mp4, the copy goes to a generated /MyVideo path ending in
        // .mp4.
        FileUtils.copy(VideoEditActivity.getSavePath(activity), target);
        emitter.onNext(target);
    }

    @Override
    public void accept(Object obj) {
        // accept ignores the emitted path, so HomeActivity starts after every copy that reaches
        // this step.
        activity.dismissDialog();
        ToastUtils.showShort(R.string.saved_to_album);
        activity.startActivity(HomeActivity.class);
    }
}

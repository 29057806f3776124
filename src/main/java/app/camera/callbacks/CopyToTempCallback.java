/*
 * Copies a processed video to a new .mp4 path under /MyImgTemp in the background and emits that
 * path. On the result it closes the parent activity's dialog and makes the copy the video that
 * VideoEditActivity edits and plays.
 */
package app.camera.callbacks;

import com.blankj.utilcode.util.FileUtils;

import flc.ast.activity.VideoEditActivity;

import io.reactivex.rxjava3.core.ObservableEmitter;

import stark.common.basic.utils.FileUtil;
import stark.common.basic.utils.RxUtil;

/**
 * 复制到临时目录回调
 */
public final class CopyToTempCallback implements RxUtil.Callback {
    public final ProcessResultCallback parent;
    public final String sourcePath;

    public CopyToTempCallback(ProcessResultCallback parent, String sourcePath) {
        this.parent = parent;
        this.sourcePath = sourcePath;
    }

    @Override
    public void doBackground(ObservableEmitter emitter) {
        String target = FileUtil.generateFilePath("/MyImgTemp", ".mp4");
        FileUtils.copy(sourcePath, target);
        emitter.onNext(target);
    }

    @Override
    public void accept(Object obj) {
        String tempPath = (String) obj;
        parent.activity.dismissDialog();
        // The current videoPath is stored as the old path before the copy replaces it, so this
        // call must stay ahead of the assignment below.
        VideoEditActivity.setOldPath(parent.activity, VideoEditActivity.videoPath);
        VideoEditActivity.setSavePath(parent.activity, tempPath);
        VideoEditActivity.videoPath = tempPath;
        VideoEditActivity.restartPlayer(parent.activity);
    }
}

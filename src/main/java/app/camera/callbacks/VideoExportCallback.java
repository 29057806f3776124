/*
 * Two-step export that draws the edit container's overlays into the current video. doBackground
 * hides the sticker helper frames, saves the container as a PNG at outputPath, and emits whether
 * the save worked. On success, accept draws that PNG over the full video frame and runs the editor
 * into a temporary file, with a TaskPayload as the listener.
 */
package app.camera.callbacks;

import app.task.TaskPayload;

import VideoHandle.EpDraw;
import VideoHandle.EpEditor;
import VideoHandle.EpVideo;

import android.graphics.Bitmap;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ImageUtils;

import flc.ast.activity.VideoEditActivity;

import io.reactivex.rxjava3.core.ObservableEmitter;

import stark.common.basic.utils.FileUtil;
import stark.common.basic.utils.RxUtil;

public final class VideoExportCallback implements RxUtil.Callback {
    /**
     * Written by doBackground and read by accept, so accept relies on doBackground having run
     * first.
     */
    public String outputPath;
    public final VideoEditActivity activity;

    public VideoExportCallback(VideoEditActivity host) {
        activity = host;
    }

    @Override
    public final void accept(Object result) {
        if ((Boolean) result) {
            EpDraw epDraw = new EpDraw(outputPath, 0, 0, VideoEditActivity.getVideoWidth(activity), VideoEditActivity.getVideoHeight(activity), false);
            epDraw.setRotate(0);
            // The output keeps the source's extension; for example, a video at clip.mp4 gives a
            // temp name ending in .mp4.
            String tempPath = FileUtil.generateFilePath("/MyImgTemp", "." + FileUtils.getFileExtension(VideoEditActivity.videoPath));
            EpVideo epVideo = new EpVideo(VideoEditActivity.videoPath);
            epVideo.addDraw(epDraw);
            EpEditor.exec(epVideo, new EpEditor.OutputOption(tempPath), new TaskPayload(3, this, tempPath));
        }
    }

    @Override
    public final void doBackground(ObservableEmitter emitter) {
        activity.mDataBinding.stickerView.setShowHelpBox(false);
        activity.mDataBinding.textStickerView.setShowHelpToolFlag(false);
        Bitmap bitmap = ImageUtils.view2Bitmap(activity.mDataBinding.editContainer);
        outputPath = FileUtil.generateFilePath("/MyImgTemp", ".png");
        emitter.onNext(ImageUtils.save(bitmap, outputPath, Bitmap.CompressFormat.PNG));
    }
}

/*
 * Runnable that completes a video edit, where payload.target must be a VideoExportCallback whose
 * activity it updates. Kind 0 adopts payload.text as the new video path, keeps the previous path
 * as the old path, and restarts playback. Other kinds close the dialog and show a failure toast.
 */
package app.camera.callbacks;

import app.task.TaskPayload;

import com.blankj.utilcode.util.ToastUtils;

import flc.ast.R;
import flc.ast.activity.VideoEditActivity;

public final class VideoEditCompleteTask implements Runnable {
    public final int kind;
    public final TaskPayload payload;

    public VideoEditCompleteTask(TaskPayload payload, int kind) {
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                VideoExportCallback handler = (VideoExportCallback) payload.target;
                handler.activity.dismissDialog();
                // This is recorded before videoPath changes so the previous file stays known.
                VideoEditActivity.setOldPath(handler.activity, VideoEditActivity.videoPath);
                String path = (String) payload.text;
                VideoEditActivity.setSavePath(handler.activity, path);
                VideoEditActivity.videoPath = path;
                VideoEditActivity.restartPlayer(handler.activity);
                break;
            }
            default: {
                ((VideoExportCallback) payload.target).activity.dismissDialog();
                ToastUtils.showShort(R.string.text_sticker_failure);
            }
        }
    }
}

/*
 * Runnable that completes a video edit directly on the VideoEditActivity held in payload.target,
 * and reports failure with a toast for any kind other than 0.
 */
package app.camera.callbacks;

import app.task.TaskPayload;

import com.blankj.utilcode.util.ToastUtils;

import flc.ast.R;
import flc.ast.activity.VideoEditActivity;

/**
 * Both kinds close the dialog. kind 0 then adopts payload.text as the video path and restarts
 * playback.
 */
public final class VideoEditSaveTask implements Runnable {
    public final int kind;
    public final TaskPayload payload;

    public VideoEditSaveTask(TaskPayload payload, int kind) {
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                VideoEditActivity activity = (VideoEditActivity) payload.target;
                activity.dismissDialog();
                String path = (String) payload.text;
                // Unlike VideoEditCompleteTask, no old path is recorded here, so the activity's
                // earlier old path is left as it was.
                VideoEditActivity.setSavePath(activity, path);
                VideoEditActivity.videoPath = path;
                // This runs after videoPath is updated so playback restarts on the new file.
                VideoEditActivity.restartPlayer(activity);
                break;
            }
            default: {
                ((VideoEditActivity) payload.target).dismissDialog();
                ToastUtils.showShort(R.string.filter_failure);
                break;
            }
        }
    }
}

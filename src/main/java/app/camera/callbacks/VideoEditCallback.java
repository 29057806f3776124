/*
 * Progress listener for two video operations on VideoEditActivity, chosen by kind. Failures close
 * the progress dialog and show a toast whose text differs by kind, and progress updates are
 * ignored. Success is identical for every kind: the new file replaces the shared static videoPath
 * and the player restarts on it.
 */
package app.camera.callbacks;

import com.blankj.utilcode.util.ToastUtils;

import flc.ast.R;
import flc.ast.activity.VideoEditActivity;

import app.listener.DownloadProgressListener;

public final class VideoEditCallback implements DownloadProgressListener {
    public final int kind;
    public final VideoEditActivity activity;

    public VideoEditCallback(VideoEditActivity host, int kind) {
        this.kind = kind;
        activity = host;
    }

    @Override
    public final void onFailure() {
        switch (kind) {
            case 0:
                activity.dismissDialog();
                ToastUtils.showShort(R.string.speed_failure);
                break;
            default:
                activity.dismissDialog();
                ToastUtils.showShort(R.string.reverse_failure);
                break;
        }
    }

    @Override
    public final void onProgress(int progress) {
    }

    @Override
    public final void onSuccess(String filePath) {
        switch (kind) {
            case 0: {
                activity.dismissDialog();
                // The old path is saved before videoPath is overwritten below; in the other order
                // the previous file reference would be replaced by the new one.
                VideoEditActivity.setOldPath(activity, VideoEditActivity.videoPath);
                VideoEditActivity.setSavePath(activity, filePath);
                VideoEditActivity.videoPath = filePath;
                // restartPlayer runs last so it sees the updated videoPath.
                VideoEditActivity.restartPlayer(activity);
                break;
            }
            default: {
                activity.dismissDialog();
                VideoEditActivity.setOldPath(activity, VideoEditActivity.videoPath);
                VideoEditActivity.setSavePath(activity, filePath);
                VideoEditActivity.videoPath = filePath;
                VideoEditActivity.restartPlayer(activity);
                break;
            }
        }
    }
}

/*
 * Progress listener for an operation on VideoZipActivity. Progress appears as a percentage in the
 * dialog, and failure shows a toast; both outcomes mark the activity complete. On success, and
 * only when getCancel is true, the output path goes to VideoCopyCallback for copying.
 */
package app.camera.callbacks;

import com.blankj.utilcode.util.ToastUtils;

import flc.ast.R;
import flc.ast.activity.VideoZipActivity;

import app.listener.DownloadProgressListener;

import stark.common.basic.utils.RxUtil;

public final class VideoZipCallback implements DownloadProgressListener {
    public final VideoZipActivity activity;

    public VideoZipCallback(VideoZipActivity host) {
        activity = host;
    }

    @Override
    public final void onFailure() {
        activity.dismissDialog();
        ToastUtils.showShort(R.string.zip_failure);
        VideoZipActivity.setIsCom(activity);
    }

    @Override
    public final void onProgress(int percent) {
        // For example, 42 becomes the dialog text 42%.
        String message = percent + "%";
        activity.showDialog(message);
    }

    @Override
    public final void onSuccess(String filePath) {
        activity.dismissDialog();
        VideoZipActivity.setIsCom(activity);
        if (VideoZipActivity.getCancel(activity)) {
            RxUtil.create(new VideoCopyCallback(this, filePath));
        }
    }
}

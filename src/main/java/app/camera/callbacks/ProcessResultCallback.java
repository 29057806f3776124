/*
 * Receives the outcome of a processing job for a VideoEditActivity. Failure closes the dialog and
 * shows the cut-failure toast, and progress is ignored. Success passes the result path to a
 * CopyToTempCallback run through RxUtil.create, whose result step closes the dialog once the copy
 * is done.
 */
package app.camera.callbacks;

import com.blankj.utilcode.util.ToastUtils;

import flc.ast.R;
import flc.ast.activity.VideoEditActivity;

import stark.common.basic.utils.RxUtil;

import app.listener.DownloadProgressListener;

/**
 * 处理结果回调
 */
public final class ProcessResultCallback implements DownloadProgressListener {
    public final VideoEditActivity activity;

    public ProcessResultCallback(VideoEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure() {
        activity.dismissDialog();
        ToastUtils.showShort(activity.getString(R.string.cut_failure));
    }

    @Override
    public void onProgress(int progress) {
    }

    @Override
    public void onSuccess(String result) {
        RxUtil.create(new CopyToTempCallback(this, result));
    }

}

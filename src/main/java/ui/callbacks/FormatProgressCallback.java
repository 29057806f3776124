/*
 * Listens to a conversion job for FormatFragment. Progress updates the dialog's seek bar and
 * percentage text. Failure closes both dialogs and shows a retry toast. Success hands the output
 * path to FormatSaveTask.
 */
package ui.callbacks;

import com.blankj.utilcode.util.ToastUtils;

import flc.ast.R;
import flc.ast.fragment.FormatFragment;

import app.listener.DownloadProgressListener;

import stark.common.basic.utils.RxUtil;

public final class FormatProgressCallback implements DownloadProgressListener {

    public final FormatFragment fragment;

    public FormatProgressCallback(FormatFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onFailure() {
        fragment.dismissDialog();
        FormatFragment.getMyConvDialog(fragment).dismiss();
        ToastUtils.showShort(R.string.string_failure_again);
        // setIsCom is called on both failure and success, so the fragment's completion state is
        // set however the job ends.
        FormatFragment.setIsCom(fragment);
    }

    @Override
    public final void onProgress(int progress) {
        FormatFragment.getSbDialogConv(fragment).setProgress(progress);
        // For example, a progress value of 42 is shown as "42%".
        FormatFragment.getDialogConvNum(fragment).setText(progress + "%");
    }

    @Override
    public final void onSuccess(String path) {
        FormatFragment.setIsCom(fragment);
        fragment.dismissDialog();
        RxUtil.create(new FormatSaveTask(this, path));
    }

}

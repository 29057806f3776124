/*
 * Exports a video from private to public storage in the background, then dismisses the fragment's
 * dialog and shows an export-success toast.
 */
package ui.callbacks;

import com.blankj.utilcode.util.ToastUtils;

import flc.ast.R;
import flc.ast.fragment.VideoFragment;

import io.reactivex.rxjava3.core.ObservableEmitter;

import stark.common.basic.utils.FileP2pUtil;
import stark.common.basic.utils.RxUtil;

public final class VideoCopyTask implements RxUtil.Callback {

    public final VideoFragment fragment;
    public final String path;

    public VideoCopyTask(VideoFragment fragment, String path) {
        this.fragment = fragment;
        this.path = path;
    }

    @Override
    public final void accept(Object obj) {
        fragment.dismissDialog();
        ToastUtils.showShort(R.string.export_success);
    }

    @Override
    public final void doBackground(ObservableEmitter obsEmtr) {
        fragment.dismissDialog();
        FileP2pUtil.copyPrivateVideoToPublic(fragment.mContext, path);
        // The empty string only triggers accept; its value is unused.
        obsEmtr.onNext("");
    }

}

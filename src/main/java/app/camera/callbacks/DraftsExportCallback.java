/*
 * Copies a private video at path to public storage in the background, then closes the progress
 * dialog and shows a saved-to-album toast.
 */
package app.camera.callbacks;

import com.blankj.utilcode.util.ToastUtils;

import flc.ast.R;
import flc.ast.activity.DraftsActivity;

import io.reactivex.rxjava3.core.ObservableEmitter;

import stark.common.basic.utils.FileP2pUtil;
import stark.common.basic.utils.RxUtil;

public final class DraftsExportCallback implements RxUtil.Callback {

    public final DraftsActivity activity;
    public final String path;

    public DraftsExportCallback(DraftsActivity activity, String path) {
        this.activity = activity;
        this.path = path;
    }

    @Override
    public final void accept(Object o) {
        activity.dismissDialog();
        ToastUtils.showShort(R.string.saved_to_album);
    }

    @Override
    public final void doBackground(ObservableEmitter emitter) {
        // The dialog is dismissed here, before the copy starts, and again in accept after it ends.
        activity.dismissDialog();
        FileP2pUtil.copyPrivateVideoToPublic(activity.mContext, path);
        emitter.onNext("");
    }

}

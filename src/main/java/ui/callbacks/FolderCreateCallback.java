/*
 * Creates folderName under parentDir in the background step, then posts DispatchTask code 14 with
 * this callback after 500 ms.
 */
package ui.callbacks;

import android.os.Handler;

import app.task.DispatchTask;

import flc.ast.fragment.AlbumFragment;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.io.File;

import stark.common.basic.utils.RxUtil;

public final class FolderCreateCallback implements RxUtil.Callback {

    public final AlbumFragment fragment;
    public final String parentDir;
    public final String folderName;

    public FolderCreateCallback(AlbumFragment fragment, String parentDir, String folderName) {
        this.fragment = fragment;
        this.parentDir = parentDir;
        this.folderName = folderName;
    }

    @Override
    public final void accept(Object obj) {
        new Handler().postDelayed(new DispatchTask(this, 14), 500);
    }

    @Override
    public final void doBackground(ObservableEmitter obsEmtr) {
        File dir = new File(parentDir + "/" + folderName);
        // mkdir creates only the last level, so the folder is not made if parentDir does not
        // exist. The result is not checked, and accept runs either way.
        if(!dir.exists()) dir.mkdir();
        // Emits an empty string only to trigger accept; the value is unused.
        obsEmtr.onNext("");
    }

}

/*
 * Deletes every path in the album activity's deletion list in the background step, then schedules
 * a DispatchTask carrying this callback and code 11.
 */
package app.camera.callbacks;

import android.os.Handler;

import com.blankj.utilcode.util.FileUtils;

import flc.ast.activity.MyAlbumActivity;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.List;

import stark.common.basic.utils.RxUtil;

import app.task.DispatchTask;

public final class AlbumDeleteCallback implements RxUtil.Callback {

    public final MyAlbumActivity activity;

    public AlbumDeleteCallback(MyAlbumActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void accept(Object o) {
        // new Handler() binds to the looper of the thread that calls accept, so the task runs on
        // that thread 500 ms later.
        new Handler().postDelayed(new DispatchTask(this, 11), 500);
    }

    @Override
    public final void doBackground(ObservableEmitter emitter) {
        for (String path : (List<String>) MyAlbumActivity.getListDel(activity)) {
            FileUtils.delete(path);
        }
        // The empty string carries no data; it only signals that every deletion has been
        // attempted.
        emitter.onNext("");
    }

}

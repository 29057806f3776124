/*
 * Copies each given file into the album folder under a new name, then schedules a DispatchTask
 * with this callback and code 10 after 500 ms. The list holds path strings, cast one at a time as
 * they are copied.
 */
package app.camera.callbacks;

import android.os.Handler;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.TimeUtils;

import flc.ast.activity.MyAlbumActivity;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.Date;
import java.util.List;

import stark.common.basic.utils.RxUtil;

import app.task.DispatchTask;

public final class AlbumSaveCallback implements RxUtil.Callback {

    public final MyAlbumActivity activity;
    public final List files;

    public AlbumSaveCallback(MyAlbumActivity activity, List files) {
        this.activity = activity;
        this.files = files;
    }

    @Override
    public final void accept(Object o) {
        new Handler().postDelayed(new DispatchTask(this, 10), 500);
    }

    @Override
    public final void doBackground(ObservableEmitter emitter) {
        for (int i = 0; i < files.size(); i++) {
            String album = MyAlbumActivity.albumFile;
            // The name is "mxh_", the loop index, the current time as yyyy-MM-dd HH:mm:ss, then
            // ".png"; the index keeps names apart when several copies land in the same second,
            // e.g. index 0 and index 1 of one batch.
            String outFile = album + "/" + "mxh_" + i + TimeUtils.getSafeDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(System.currentTimeMillis())) + ".png";
            FileUtils.copy((String) files.get(i), outFile);
        }
        emitter.onNext("");
    }

}

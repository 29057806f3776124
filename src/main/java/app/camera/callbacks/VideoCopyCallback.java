/*
 * Copy step for the file that VideoZipCallback's onSuccess hands over. doBackground copies that
 * file to a fresh path under /MyImgTemp with the activity's selected extension and emits the new
 * path. accept casts its argument back to that String path. Only when the activity's getConvComp
 * flag is true does it publish the copy to public storage, open HomeActivity and show a saved
 * toast.
 */
package app.camera.callbacks;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ToastUtils;

import flc.ast.R;
import flc.ast.HomeActivity;
import flc.ast.activity.VideoZipActivity;

import io.reactivex.rxjava3.core.ObservableEmitter;

import stark.common.basic.utils.FileP2pUtil;
import stark.common.basic.utils.FileUtil;
import stark.common.basic.utils.RxUtil;

public final class VideoCopyCallback implements RxUtil.Callback {
    public final VideoZipCallback parent;
    public final String path;

    public VideoCopyCallback(VideoZipCallback host, String filePath) {
        parent = host;
        path = filePath;
    }

    @Override
    public final void accept(Object result) {
        String publicPath = (String) result;
        if (VideoZipActivity.getConvComp(parent.activity)) {
            FileP2pUtil.copyPrivateVideoToPublic(parent.activity.mContext, publicPath);
            parent.activity.startActivity(HomeActivity.class);
            ToastUtils.showShort(R.string.zip_saved);
        }
    }

    @Override
    public final void doBackground(ObservableEmitter emitter) {
        String destPath = FileUtil.generateFilePath("/MyImgTemp", VideoZipActivity.getSelFormat(parent.activity));
        FileUtils.copy(path, destPath);
        emitter.onNext(destPath);
    }
}

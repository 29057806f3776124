package holder;

import com.blankj.utilcode.util.ToastUtils;

import app.listener.DownloadProgressListener;
import flc.ast.activity.VideoJointActivity;

/**
 * Holds one value for a callback. kind 3: value is the VideoJointActivity waiting for its join
 * result; the joined file becomes the screen's save path. Other kinds only carry the value.
 */
public class VmsHolder implements DownloadProgressListener {
    public final Object value;
    public final int kind;

    public VmsHolder(Object value, int kind) {
        this.value = value;
        this.kind = kind;
    }

    @Override
    public void onFailure() {
        if (kind == 3) {
            ((VideoJointActivity) value).dismissDialog();
            ToastUtils.showShort("拼接失败，请重试");
        }
    }

    @Override
    public void onProgress(int progress) {
    }

    @Override
    public void onSuccess(String path) {
        if (kind == 3) {
            VideoJointActivity activity = (VideoJointActivity) value;
            activity.dismissDialog();
            VideoJointActivity.setSavePath(activity, path);
            ToastUtils.showShort("拼接完成，点击保存导出");
        }
    }
}

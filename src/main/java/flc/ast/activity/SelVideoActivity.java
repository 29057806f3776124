/*
 * Video picker whose behaviour depends on the static kind. initData requests the read permission
 * that matches the running Android version, SelVideoPermissionCallback and loadVideos fill
 * videoAdapter, and a tap either passes the path to the next screen through that screen's static
 * fields or returns it as a result. The picker finishes in every case.
 */
package flc.ast.activity;

import app.camera.callbacks.SelVideoPermissionCallback;
import app.camera.callbacks.VideoLoadCallback;

import android.Manifest;
import android.content.Intent;
import android.os.Build;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;

import flc.ast.BaseAc;
import flc.ast.R;
import flc.ast.adapter.SelAdapter;
import flc.ast.databinding.ActivitySelVideoBinding;

import stark.common.basic.utils.RxUtil;
import stark.common.basic.utils.StkPermissionHelper;

/**
 * Lists the device's videos. The static kind, set before launch, says what a tap does: 0..5 open
 * the editor on function 1..6, 6 compresses, 7 starts a join, 8 and 10 return the path to the
 * caller (extras "MyJointVPath" and "VIDEO_PATH").
 */
public class SelVideoActivity extends BaseAc<ActivitySelVideoBinding> {

    /**
     * Static, so it keeps the last value set until something changes it; this class only reads it.
     */
    public static int kind = 0;

    private SelAdapter videoAdapter;

    @Override
    public int onCreate() {
        return R.layout.activity_sel_video;
    }

    @Override
    public void initView() {
        mDataBinding.videoList.setLayoutManager(new GridLayoutManager(mContext, 3));
        videoAdapter = new SelAdapter();
        mDataBinding.videoList.setAdapter(videoAdapter);
        videoAdapter.setOnItemClickListener(this);
    }

    @Override
    public void initData() {
        StkPermissionHelper.permission(Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU ? Manifest.permission.READ_MEDIA_VIDEO : Manifest.permission.READ_EXTERNAL_STORAGE)
                .reqPermissionDesc("选择视频需要读取存储权限")
                .callback(new SelVideoPermissionCallback(this))
                .request();
    }

    public static void loadVideos(SelVideoActivity activity) {
        RxUtil.create(new VideoLoadCallback(activity));
    }

    public static SelAdapter getVideoAdapter(SelVideoActivity activity) {
        return activity.videoAdapter;
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        String path = videoAdapter.getItem(position).getPath();
        switch (kind) {
            case 6:
                VideoZipActivity.videoPath = path;
                startActivity(VideoZipActivity.class);
                break;
            case 7:
                // Clearing first means the join starts with only the picked video, not videos left
                // over from an earlier join.
                VideoJointActivity.listPath.clear();
                VideoJointActivity.listPath.add(path);
                startActivity(VideoJointActivity.class);
                break;
            case 8:
                // Kinds 8 and 10 only set the result; the caller receives it when finish below
                // closes the picker.
                setResult(RESULT_OK, new Intent().putExtra("MyJointVPath", path));
                break;
            case 10:
                setResult(RESULT_OK, new Intent().putExtra("VIDEO_PATH", path));
                break;
            default:
                // 0..5 pick the editor function 1..6; the editor never opens with kind 0 from here.
                VideoEditActivity.kind = kind + 1;
                // Example: kind 2 takes this path and opens the editor with kind 3.
                VideoEditActivity.videoPath = path;
                startActivity(VideoEditActivity.class);
                break;
        }
        // Finishing after every choice removes the picker from the back stack, so going back from
        // the next screen skips it.
        finish();
    }
}

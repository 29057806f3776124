/*
 * Picture picker. initData requests the read permission that matches the running Android version,
 * SelPicturePermissionCallback takes over from there, and loadPictures runs PictureLoadCallback
 * through RxUtil to fill pictureAdapter. The checked flags live on the adapter's entities, and
 * confirm reads them back in list order.
 */
package flc.ast.activity;

import app.camera.callbacks.PictureLoadCallback;
import app.camera.callbacks.SelPicturePermissionCallback;

import android.Manifest;
import android.content.Intent;
import android.os.Build;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.stark.picselect.entity.SelectMediaEntity;

import flc.ast.BaseAc;
import flc.ast.R;
import flc.ast.adapter.SelPictureAdapter;
import flc.ast.databinding.ActivitySelPictureBinding;

import java.util.ArrayList;

import stark.common.basic.utils.RxUtil;
import stark.common.basic.utils.StkPermissionHelper;

/**
 * Lists the device's pictures; tapping one checks or unchecks it, and confirm returns the checked
 * paths as extra "LIST_PATH".
 */
public class SelPictureActivity extends BaseAc<ActivitySelPictureBinding> {

    private SelPictureAdapter pictureAdapter;

    @Override
    public int onCreate() {
        return R.layout.activity_sel_picture;
    }

    @Override
    public void initView() {
        mDataBinding.pictureList.setLayoutManager(new GridLayoutManager(mContext, 4));
        pictureAdapter = new SelPictureAdapter();
        mDataBinding.pictureList.setAdapter(pictureAdapter);
        pictureAdapter.setOnItemClickListener(this);
        mDataBinding.confirm.setOnClickListener(this);
    }

    @Override
    public void initData() {
        // From Android 13 (TIRAMISU), image access needs READ_MEDIA_IMAGES; earlier versions need
        // READ_EXTERNAL_STORAGE.
        StkPermissionHelper.permission(Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU ? Manifest.permission.READ_MEDIA_IMAGES : Manifest.permission.READ_EXTERNAL_STORAGE)
                .reqPermissionDesc("选择图片需要存储权限")
                .callback(new SelPicturePermissionCallback(this))
                .request();
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        SelectMediaEntity entity = pictureAdapter.getItem(position);
        // Only the tapped row is redrawn. The flag is stored on the entity, so it survives
        // scrolling and rebinding.
        entity.setChecked(!entity.isChecked());
        pictureAdapter.notifyItemChanged(position);
    }

    @Override
    public void onClickCallback(View v) {
        // confirm is the only view that routes clicks here. If nothing is checked, the caller
        // still gets RESULT_OK with an empty list.
        ArrayList<String> paths = new ArrayList<>();
        for (SelectMediaEntity entity : pictureAdapter.getData()) {
            if (entity.isChecked()) {
                paths.add(entity.getPath());
            }
        }
        setResult(RESULT_OK, new Intent().putExtra("LIST_PATH", paths));
        finish();
    }

    public static void loadPictures(SelPictureActivity activity) {
        RxUtil.create(new PictureLoadCallback(activity));
    }

    /**
     * Gives other classes access to the private adapter.
     */
    public static SelPictureAdapter getPictureAdapter(SelPictureActivity activity) {
        return activity.pictureAdapter;
    }
}

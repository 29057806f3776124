/*
 * Shows a just-captured photo or video whose path and kind must be placed in the static fields
 * before this screen starts. initData hides both views, then either plays the file in the video
 * view or loads it into the image view with Glide. Clicks close the screen, start an export
 * through RxUtil behind a progress dialog, or toggle playback. onStop pauses the player.
 */
package flc.ast.activity;

import app.camera.callbacks.ShootFinishExportCallback;
import app.camera.callbacks.LoopOnCompletionListener;

import android.view.View;

import com.bumptech.glide.Glide;

import flc.ast.BaseAc;
import flc.ast.R;
import flc.ast.databinding.ActivityShootFinishBinding;

import stark.common.basic.utils.RxUtil;

public class ShootFinishActivity extends BaseAc<ActivityShootFinishBinding> {

    /**
     * Read only in initData, so it must be set before launch; being static it keeps the last value
     * between launches.
     */
    public static String pathCamera = "";//传递拍摄文件的地址。
    /**
     * Chooses which of the two views initData reveals; the other stays hidden.
     */
    public static boolean isVideo = false;//如果是视频的话为true

    //隐藏图片和视频控件
    private void clearView() {
        mDataBinding.coverImage.setVisibility(View.GONE);
        mDataBinding.fullScreen.setVisibility(View.GONE);
    }

    private void setPlayer(String path) {
        mDataBinding.fullScreen.setVideoPath(path);
        // VideoView seeks in milliseconds, so this moves to the start and gets a frame drawn
        // before playback begins.
        mDataBinding.fullScreen.seekTo(1);
        mDataBinding.fullScreen.setOnCompletionListener(new LoopOnCompletionListener(0));
        mDataBinding.fullScreen.start();
    }

    private void saveAlbum(String path) {
        // The dialog goes up before the export task is created, so it is already visible while the
        // work runs.
        showDialog(getString(R.string.save_hint));
        RxUtil.create(new ShootFinishExportCallback(this, path));
    }

    @Override
    public int onCreate() {
        return R.layout.activity_shoot_finish;
    }

    @Override
    public void initView() {
        mDataBinding.fullScreen.setOnClickListener(this);
        mDataBinding.shareImage.setOnClickListener(this);
        mDataBinding.bottomLayout.setOnClickListener(this);
    }

    @Override
    public void initData() {
        // Both views are hidden first, so after the branch exactly one of them is visible.
        clearView();//先隐藏所有控件
        if (isVideo) {
            mDataBinding.fullScreen.setVisibility(View.VISIBLE);
            setPlayer(pathCamera);//播放视频
        } else {
            mDataBinding.coverImage.setVisibility(View.VISIBLE);
            Glide.with(mContext).load(pathCamera).into(mDataBinding.coverImage);//因为不是视频的话，就不用播放操作。就是就只设置图片
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Only a tap on the player restarts playback after this pause; nothing else in this class
        // calls start again.
        mDataBinding.fullScreen.pause();
    }

    @Override
    public void onClickCallback(View view) {
        switch (view.getId()) {
            case R.id.back:/*点击返回操作*/
                finish();
                break;
            case R.id.save_image://保存操作
                saveAlbum(pathCamera);
                break;
            case R.id.fullScreen:
                //如果正在播放，那么就暂停播放。如果没有在播放，就重新播放
                if (mDataBinding.fullScreen.isPlaying()) {
                    mDataBinding.fullScreen.pause();
                } else {
                    mDataBinding.fullScreen.start();
                }
                break;
        }
    }

}

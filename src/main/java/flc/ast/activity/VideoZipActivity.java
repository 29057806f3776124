/*
 * Compresses one video chosen through SelVideoActivity, whose path arrives in the static
 * videoPath. The user picks a scale factor (fblNum) and an output suffix (selFormat) from two tile
 * groups, each highlighted by resetting every tile and then marking the picked one. Starting
 * requires a video, a factor and a format, then startConv scales the stored videoWidth and
 * videoHeight and calls EpEditor.videoCompress with a CompressResultListener. isCom stops a second
 * start until setIsCom clears it. Static accessors let outside code read the flags and format and
 * set the dimensions.
 */
package flc.ast.activity;

import app.camera.callbacks.MediaPreparedListener;
import app.camera.callbacks.VideoZipCallback;
import app.camera.callbacks.PlaybackCompletionListener;

import listeners.CompressResultListener;

import VideoHandle.EpEditor;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ToastUtils;

import editor.VideoJointProcessor;

import flc.ast.BaseAc;
import flc.ast.HomeActivity;
import flc.ast.R;
import flc.ast.databinding.ActivityVideoZipBinding;

import media.VideoZipProcessor;

import stark.common.basic.media.video.VideoFormat;
import stark.common.basic.utils.WorkPathUtil;

public class VideoZipActivity extends BaseAc<ActivityVideoZipBinding> {

    /**
     * Static and read on each initData; empty means no video yet, which shows the chooser tile
     * instead of the player.
     */
    public static String videoPath = "";

    /**
     * 0 means no ratio chosen, and the start button refuses in that case; otherwise it is one of
     * 0.8, 0.6, 0.5 or 0.4.
     */
    private float fblNum = 0;

    /**
     * Empty means no format chosen; otherwise it is a suffix with a leading dot. In this class it
     * is read only through getSelFormat.
     */
    private String selFormat = "";

    /**
     * Set in startConv and never cleared in this class; read through getConvComp.
     */
    private boolean isConvComp = false;//是否已经开始过转换

    /**
     * true means no compression is running; startConv clears it, and only setIsCom sets it back.
     */
    private boolean isCom = true;

    /**
     * Set to true before every start and read through getCancel; nothing in this class sets it to
     * false.
     */
    private boolean isCancel = true;

    /**
     * Both dimensions stay 0 until setVideoWidth and setVideoHeight run; startConv multiplies them
     * by the chosen ratio.
     */
    private int videoWidth = 0;

    private int videoHeight = 0;

    /**
     * Without a video it only shows a toast, but the caller still stores the ratio; the start
     * button's own empty-path check then blocks compression.
     */
    private void SelFBL(LinearLayout tile, TextView ratioText, TextView descText) {
        if (videoPath.isEmpty()) {
            ToastUtils.showShort(R.string.sel_target);
            return;
        }
        mDataBinding.llRatio1.setBackgroundResource(R.drawable.shape_text_green1);
        mDataBinding.llRatio2.setBackgroundResource(R.drawable.shape_text_green1);
        mDataBinding.llRatio3.setBackgroundResource(R.drawable.shape_text_green1);
        mDataBinding.llRatio4.setBackgroundResource(R.drawable.shape_text_green1);
        mDataBinding.tvRatio1.setTextColor(Color.parseColor("#181818"));
        mDataBinding.tvRatio1Desc.setTextColor(Color.parseColor("#4D181818"));
        mDataBinding.tvRatio2.setTextColor(Color.parseColor("#181818"));
        mDataBinding.tvRatio2Desc.setTextColor(Color.parseColor("#4D181818"));
        mDataBinding.tvRatio3.setTextColor(Color.parseColor("#181818"));
        mDataBinding.tvRatio3Desc.setTextColor(Color.parseColor("#4D181818"));
        mDataBinding.tvRatio4.setTextColor(Color.parseColor("#181818"));
        mDataBinding.tvRatio4Desc.setTextColor(Color.parseColor("#4D181818"));
        tile.setBackgroundResource(R.drawable.shape_text_green2);
        ratioText.setTextColor(Color.parseColor("#FFFFFF"));
        descText.setTextColor(Color.parseColor("#B3FFFFFF"));
    }

    /**
     * Same reset-then-highlight pattern as SelFBL for the five format tiles, with the same early
     * return when no video is set.
     */
    private void SelFormat(LinearLayout tile, TextView formatText) {
        if (videoPath.isEmpty()) {
            ToastUtils.showShort(R.string.sel_target);
            return;
        }
        mDataBinding.llFormatOriginal.setBackgroundResource(R.drawable.shape_text_green1);
        mDataBinding.llFormatMp4.setBackgroundResource(R.drawable.shape_text_green1);
        mDataBinding.llFormatMov.setBackgroundResource(R.drawable.shape_text_green1);
        mDataBinding.llFormatMkv.setBackgroundResource(R.drawable.shape_text_green1);
        mDataBinding.llFormatAvi.setBackgroundResource(R.drawable.shape_text_green1);
        mDataBinding.tvFormatOriginal.setTextColor(Color.parseColor("#181818"));
        mDataBinding.tvFormatMp4.setTextColor(Color.parseColor("#181818"));
        mDataBinding.tvFormatMov.setTextColor(Color.parseColor("#181818"));
        mDataBinding.tvFormatMkv.setTextColor(Color.parseColor("#181818"));
        mDataBinding.tvFormatAvi.setTextColor(Color.parseColor("#181818"));
        tile.setBackgroundResource(R.drawable.shape_text_green2);
        formatText.setTextColor(Color.parseColor("#FFFFFF"));
    }

    /**
     * Static helpers that let code outside the class read isCancel, isConvComp and selFormat, and
     * set isCom and the source dimensions.
     */
    public static boolean getCancel(VideoZipActivity zipActivity) {
        return zipActivity.isCancel;
    }

    public static boolean getConvComp(VideoZipActivity zipActivity) {
        return zipActivity.isConvComp;
    }

    public static String getSelFormat(VideoZipActivity zipActivity) {
        return zipActivity.selFormat;
    }

    public static void setIsCom(VideoZipActivity zipActivity) {
        zipActivity.isCom = true;
    }

    public static void setVideoHeight(VideoZipActivity zipActivity, int height) {
        zipActivity.videoHeight = height;
    }

    public static void setVideoWidth(VideoZipActivity zipActivity, int width) {
        zipActivity.videoWidth = width;
    }

    /**
     * Flags are set before the dialog and the call, so a second start tap is ignored from this
     * point on.
     */
    private void startConv(float fblNum) {
        isCom = false;//开始压缩后，就设置这两个变量
        isConvComp = true;
        // The casts truncate, e.g. 1920x1080 at 0.5 gives 960x540, and 1081 at 0.4f gives 432.4,
        // which becomes 432.
        int Fwidth = (int) (videoWidth * fblNum);
        int Fhigh = (int) (videoHeight * fblNum);
        showDialog(getString(R.string.comp_ing));//弹窗
        VideoZipProcessor zipProcessor = VideoJointProcessor.processor;
        VideoZipCallback callback = new VideoZipCallback(this);
        // The output path is derived from the source path by WorkPathUtil and passed to both the
        // compressor and the result listener.
        String outPath = WorkPathUtil.generateVideoFilePath(videoPath);
        // Called with the scaled size and a fixed 1500000 argument; the listener gets the
        // processor, the callback and the output path.
        EpEditor.videoCompress(videoPath, outPath, Fwidth, Fhigh, 1500000,
                new CompressResultListener(12, zipProcessor, callback, outPath));
    }

    private void setPlayer() {
        // With no video selected there is nothing to load, so the player is left untouched.
        if (TextUtils.isEmpty(videoPath)) return;
        // The prepared listener is attached before setVideoPath, so it is in place when
        // preparation finishes.
        mDataBinding.videoView.setOnPreparedListener(new MediaPreparedListener(this, 1));
        mDataBinding.videoView.setVideoPath(videoPath);
        mDataBinding.videoView.seekTo(1);
        mDataBinding.videoView.setOnCompletionListener(new PlaybackCompletionListener(this, 2));
        // ivPlay is hidden while playing and shown while paused, both here and in the toggle and
        // onStop.
        mDataBinding.ivPlay.setVisibility(View.GONE);
        mDataBinding.videoView.start();
    }

    @Override
    public int onCreate() {
        return R.layout.activity_video_zip;
    }

    @Override
    public void initView() {
        mDataBinding.ivBack.setOnClickListener(this);
        mDataBinding.llSelect.setOnClickListener(this);
        mDataBinding.llRatio1.setOnClickListener(this);
        mDataBinding.llRatio2.setOnClickListener(this);
        mDataBinding.llRatio3.setOnClickListener(this);
        mDataBinding.llRatio4.setOnClickListener(this);
        mDataBinding.llFormatOriginal.setOnClickListener(this);
        mDataBinding.llFormatMp4.setOnClickListener(this);
        mDataBinding.llFormatMov.setOnClickListener(this);
        mDataBinding.llFormatMkv.setOnClickListener(this);
        mDataBinding.llFormatAvi.setOnClickListener(this);
        mDataBinding.startCompress.setOnClickListener(this);
        mDataBinding.ivPlay.setOnClickListener(this);
    }

    @Override
    public void initData() {
        // Exactly one of the chooser tile and the player is visible; setPlayer then returns early
        // if no path is set.
        if (TextUtils.isEmpty(videoPath)) {
            mDataBinding.llSelect.setVisibility(View.VISIBLE);
            mDataBinding.videoView.setVisibility(View.GONE);
            mDataBinding.ivPlay.setVisibility(View.GONE);
        } else {
            mDataBinding.llSelect.setVisibility(View.GONE);
            mDataBinding.videoView.setVisibility(View.VISIBLE);
            mDataBinding.ivPlay.setVisibility(View.VISIBLE);
        }
        setPlayer();//开始播放
    }

    @Override
    public void onStop() {
        super.onStop();
        // Shows the play button along with the pause, so the next tap on it resumes playback.
        mDataBinding.ivPlay.setVisibility(View.VISIBLE);
        mDataBinding.videoView.pause();
    }

    @Override
    public void onClickCallback(View view) {
        switch (view.getId()) {
            case R.id.back:/*返回首页*/ startActivity(HomeActivity.class); break;
            case R.id.ll_select:/*跳转到视频选择界面*/
                // kind is set before launch, and SelVideoActivity reads it as a static field.
                SelVideoActivity.kind = 6;
                startActivity(SelVideoActivity.class);
                break;
            case R.id.resume1:/*比例选择*/
                SelFBL(mDataBinding.llRatio1, mDataBinding.tvRatio1, mDataBinding.tvRatio1Desc);
                // The factor is stored after SelFBL even when SelFBL returned early.
                fblNum = 0.8f;
                break;
            case R.id.resume2:
                SelFBL(mDataBinding.llRatio2, mDataBinding.tvRatio2, mDataBinding.tvRatio2Desc);
                fblNum = 0.6f;
                break;
            case R.id.resume3:
                SelFBL(mDataBinding.llRatio3, mDataBinding.tvRatio3, mDataBinding.tvRatio3Desc);
                fblNum = 0.5f;
                break;
            case R.id.resume4:
                SelFBL(mDataBinding.llRatio4, mDataBinding.tvRatio4, mDataBinding.tvRatio4Desc);
                fblNum = 0.4f;
                break;
            case R.id.try_again_reload_btn:/*视频选择类型*/
                SelFormat(mDataBinding.llFormatOriginal, mDataBinding.tvFormatOriginal);
                // Original keeps the source extension: FileUtils gives it without the dot, e.g.
                // clip.mkv becomes ".mkv".
                selFormat = "." + FileUtils.getFileExtension(videoPath);
                break;
            case R.id.resume5:
                SelFormat(mDataBinding.llFormatMp4, mDataBinding.tvFormatMp4);
                selFormat = VideoFormat.MP4.getSuffix();
                break;
            case R.id.resume6:
                SelFormat(mDataBinding.llFormatMov, mDataBinding.tvFormatMov);
                selFormat = VideoFormat.MOV.getSuffix();
                break;
            case R.id.resume7:
                SelFormat(mDataBinding.llFormatMkv, mDataBinding.tvFormatMkv);
                selFormat = VideoFormat.MKV.getSuffix();
                break;
            case R.id.resume8:
                SelFormat(mDataBinding.llFormatAvi, mDataBinding.tvFormatAvi);
                selFormat = VideoFormat.AVI.getSuffix();
                break;
            case R.id.ac_comp_progress_circular:/*开始压缩*/
                // Checks run in order: video, then ratio, then format, then isCom; a tap while a
                // compression is running does nothing.
                if (videoPath.isEmpty()) {
                    ToastUtils.showShort(R.string.sel_target);
                } else if (fblNum == 0) {
                    ToastUtils.showShort(R.string.sel_target_size);
                } else if (selFormat.isEmpty()) {
                    ToastUtils.showShort(R.string.target_formats_hint);
                } else if (isCom) {
                    isCancel = true;
                    startConv(fblNum);
                }
                break;
            case R.id.ivPlayVideo:
                // Playback and the visibility of ivPlay switch together, so the button shows only
                // while paused.
                if (mDataBinding.videoView.isPlaying()) {
                    mDataBinding.ivPlay.setVisibility(View.VISIBLE);
                    mDataBinding.videoView.pause();
                } else {
                    mDataBinding.ivPlay.setVisibility(View.GONE);
                    mDataBinding.videoView.start();
                }
                break;
        }
    }
}

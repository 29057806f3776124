/*
 * Hosts a single-video editor. The previous screen sets the static kind and videoPath. initData
 * then plays that video and builds six tool panels (clip, filter, speed, reverse, text, sticker),
 * and ShowView shows one panel at a time, with 0 meaning the plain preview. When a tool is
 * confirmed, SaveKind hands videoPath to a shared processor or an RxUtil task, together with a
 * callback object that holds this activity. The public static accessors near the end give code
 * outside the class access to oldPath, savePath, the player, the handler and the video size. Back
 * navigation checks whether savePath is empty to choose between going home and asking about
 * export.
 */
package flc.ast.activity;

import app.task.DispatchTask;

import app.task.TaskPayload;

import app.camera.callbacks.VideoEditCallback;
import app.camera.callbacks.VideoExportCallback;
import app.camera.callbacks.SaveVideoCallback;
import app.camera.callbacks.ProcessResultCallback;

import listeners.CompressResultListener;

import editor.VideoJointProcessor;

import VideoHandle.EpEditor;
import VideoHandle.EpVideo;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.banshengyanyu.bottomtrackviewlib.TrackModel;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.Utils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.stark.colorpicker.lib.ColorPicker;

import videofilter.VideoFilters;
import filter.FilterItem;

import flc.ast.BaseAc;
import flc.ast.HomeActivity;
import flc.ast.R;
import flc.ast.adapter.KindAdapter;
import flc.ast.adapter.MyColorAdapter;
import flc.ast.adapter.SpeedAdapter;
import flc.ast.adapter.StickerAdapter;
import flc.ast.adapter.VideoFilterAdapter;
import flc.ast.bean.ColorBean;
import flc.ast.bean.KindBean;
import flc.ast.bean.MyVideoFilterBean;
import flc.ast.bean.SpeedBean;
import flc.ast.databinding.ActivityVideoEditBinding;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.List;

import clip.ClipVideoListener;

import stark.common.basic.utils.FileUtil;
import stark.common.basic.utils.MediaUtil;
import stark.common.basic.utils.RxUtil;
import stark.common.basic.utils.TimeUtil;
import stark.common.basic.utils.WorkPathUtil;

/**
 * Of the ClipVideoListener callbacks, only the two clip* slider methods store anything; the split
 * and crop ones are empty, and both track views are set to ClipMode.CLIP.
 */
public class VideoEditActivity extends BaseAc<ActivityVideoEditBinding> implements ClipVideoListener {

    //上一界面传递来的编辑功能类型
    public static int kind = 0;
    //编辑功能真实索引
    private int kindPos = 0;
    //当前编辑视频路径
    public static String videoPath = "";
    //保存路径
    private String savePath = "";
    //最初的视频文件
    private String oldPath = "";
    /**
     * Holds the path received at start. oldPath can be replaced through setOldPath, but this field
     * is only assigned in initData, and SavePath deletes the file it names when kind is 0.
     */
    private String InitialPath="";

    /**
     * initData creates the handler before it calls setPlayer, which is what lets setPlayer call
     * startTime; posting through a handler that has not been created yet would throw.
     */
    private Handler mHandler;
    //视频时长
    private long videoLength;

    //提示
    private Dialog myTipDialog;

    //编辑功能
    private KindAdapter kindAdapter;
    //裁剪开始时间
    private long tailorStartTime;
    //裁剪结束时间
    private long tailorEndTime;

    //滤镜功能
    private VideoFilterAdapter filterAdapter;
    //视频滤镜适配器真实索引
    private int filterPos = 0;
    //是否设置滤镜
    private int isSetFilter = 0;//0=未设置 1=设置了 2=已执行滤镜处理

    //倍速功能
    private SpeedAdapter speedAdapter;
    //倍速适配器真实索引
    private int speedPos = 2;

    //是否倒放
    private boolean isUpend = false;

    //调色板
    private ColorPicker mColorPicker;
    //颜色适配器
    private MyColorAdapter textCAdapter;
    //颜色适配器真是索引
    private int colorPos = 0;
    private void InitColorData() {
        // Entry 0 holds an empty string and stands for the custom-color picker, so it must never
        // reach Color.parseColor, which rejects an empty string. The other ten are #RRGGBB values
        // that are parsed directly when tapped.
        String[] colorArr = {"", "#FFFFFF", "#000000", "#FF9595", "#FF95DD", "#FD95FF", "#D495FF", "#95A4FF", "#95ECFF", "#95FF9D", "#FFDF95"};
        List<ColorBean> datas = new ArrayList<>();
        for (String s : colorArr) {
            ColorBean colorBean = new ColorBean();
            colorBean.colorBJ = s;
            colorBean.selected = false;
            datas.add(colorBean);
        }
        mDataBinding.rvColor.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        textCAdapter = new MyColorAdapter();
        mDataBinding.rvColor.setAdapter(textCAdapter);
        textCAdapter.setOnItemClickListener(this);
        textCAdapter.setList(datas);
    }

    private void showColorPicker() {
        // Built once here and shown only from the color list; each picked color goes to
        // setPickedColor, so colorPos stays on entry 0 after a custom pick.
        mColorPicker = new ColorPicker(this);
        mColorPicker.setListener(color -> setPickedColor(color));
    }

    private void setPickedColor(int color) {
        // Masking with 0x00ffffff drops the alpha byte, and toHexString omits leading zeros, so
        // the loop pads back to six digits. For example, 0xFF00FF00 masks to 0xFF00, prints as
        // ff00, pads to 00ff00 and becomes #00ff00. A six-digit string parses as fully opaque, so
        // any transparency chosen in the picker is dropped.
        String str = Integer.toHexString(color & 0x00ffffff);
        while (str.length() < 6) {
            str = "0" + str;
        }
        str = "#" + str;
        mDataBinding.textStickerView.setTextColor(Color.parseColor(str));
    }

    @Override
    public int onCreate() {
        return R.layout.activity_video_edit;
    }

    @Override
    public void initView() {
        // Registers this activity as the listener; onClickCallback picks the action by view id.
        mDataBinding.ivBack.setOnClickListener(this);
        mDataBinding.ivSave.setOnClickListener(this);
        mDataBinding.ivPlay.setOnClickListener(this);
        mDataBinding.ivConfirm.setOnClickListener(this);

        mDataBinding.tvNormal.setOnClickListener(this);
        mDataBinding.tvUpend.setOnClickListener(this);

        // The picker must exist before the color list can be tapped, since tapping entry 0 calls
        // mColorPicker.show().
        showColorPicker();

        //提示
        TipDialog();
    }

    @Override
    public void initData() {
        // oldPath starts as the incoming video so that the reverse tool's normal option can fall
        // back to it; InitialPath keeps the same value for the delete in SavePath.
        oldPath = videoPath;
        InitialPath=oldPath;
        mHandler = new Handler();
        // Must run before the preview track is configured, because it fills videoLength, which the
        // track view call below passes twice.
        setPlayer();//播放视频等

        //裁剪初始化选择框等
        mDataBinding.previewTrackView.setClipVideoMode(TrackModel.ClipVideoMode.PREVIEW);
        mDataBinding.previewTrackView.setMode(TrackModel.ClipMode.CLIP);
        mDataBinding.previewTrackView.a(videoPath, videoLength, videoLength);
        mDataBinding.previewTrackView.setClipVideoListener(this);
        mDataBinding.previewTrackView.getClipVideoTrackView().setBorderColor(Color.TRANSPARENT);

        //清除预览轨道两侧的图片
        mDataBinding.previewTrackView.getClipVideoTrackView().r = null;
        mDataBinding.previewTrackView.getClipVideoTrackView().s = null;

        //各个功能初始化
        InitKindData();
        // Order matters here. ShowView below dereferences filterAdapter and the sticker view's
        // map, so every Init* call must come first.
        InitFilterData();
        InitSpeedData();
        InitColorData();
        InitStickerData();
        // InitSticker sets the video view's prepared listener, while setPlayer sets only the
        // completion listener, so neither overwrites the other.
        InitSticker();

        // kind is 1-based for the tools and 0 for the plain preview, matching ShowView's cases, so
        // it is passed through unchanged here while InitKindData subtracts one.
        ShowView(kind);

        //文本功能监听
        mDataBinding.textEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Copies the whole field into the text sticker on every edit, so ShowView's
                // setText("") also empties the sticker.
                mDataBinding.textStickerView.setText(mDataBinding.textEdit.getText().toString());
            }
        });
    }

    //初始化编辑功能
    private void InitKindData() {
        // Six columns hold the six tools in one row. List order defines kindPos, and SaveKind maps
        // kindPos + 1 to clip, filter, speed, reverse, text and sticker in that order.
        mDataBinding.rvKind.setLayoutManager(new GridLayoutManager(mContext, 6));
        kindAdapter = new KindAdapter();
        mDataBinding.rvKind.setAdapter(kindAdapter);
        kindAdapter.setOnItemClickListener(this);
        List<KindBean> datas = new ArrayList<>();
        datas.add(new KindBean(getString(R.string.video_edit_kind1), R.drawable.ic_kind1_s, R.drawable.ic_kind1_un));
        datas.add(new KindBean(getString(R.string.video_edit_kind2), R.drawable.ic_kind3_s, R.drawable.ic_kind3_un));
        datas.add(new KindBean(getString(R.string.video_edit_kind3), R.drawable.ic_kind5_s, R.drawable.ic_kind5_un));
        datas.add(new KindBean(getString(R.string.video_edit_kind4), R.drawable.ic_kind7_s, R.drawable.ic_kind7_un));
        datas.add(new KindBean(getString(R.string.video_edit_kind5), R.drawable.ic_kind9_s, R.drawable.ic_kind9_un));
        datas.add(new KindBean(getString(R.string.video_edit_kind6), R.drawable.ic_kind11_s, R.drawable.ic_kind11_un));
        // kind must be between 0 and 6, because a larger value indexes past the six items. With
        // kind 0 nothing is marked and kindPos stays 0; the first tap then only clears an item
        // that is already unselected.
        if (kind != 0) {//选中上一界面指定的功能
            kindPos = kind - 1;
            datas.get(kindPos).selected = true;
        }
        kindAdapter.setList(datas);
    }

    //初始化滤镜
    private void InitFilterData() {
        // Needs at least ten entries from VideoFilters.getFilters(). Entries 0 to 9 are paired in
        // order with the ten bundled thumbnails, and filterPos indexes this list.
        ArrayList<FilterItem> filters = VideoFilters.getFilters();
        mDataBinding.rvFilter.setLayoutManager(new GridLayoutManager(mContext, 5));
        filterAdapter = new VideoFilterAdapter();
        mDataBinding.rvFilter.setAdapter(filterAdapter);
        filterAdapter.setOnItemClickListener(this);
        List<MyVideoFilterBean> datas = new ArrayList<>();
        datas.add(new MyVideoFilterBean(filters.get(0).name.toString(), filters.get(0).filter, R.drawable.ic_filter_1));
        datas.add(new MyVideoFilterBean(filters.get(1).name.toString(), filters.get(1).filter, R.drawable.ic_filter_2));
        datas.add(new MyVideoFilterBean(filters.get(2).name.toString(), filters.get(2).filter, R.drawable.ic_filter_3));
        datas.add(new MyVideoFilterBean(filters.get(3).name.toString(), filters.get(3).filter, R.drawable.ic_filter_4));
        datas.add(new MyVideoFilterBean(filters.get(4).name.toString(), filters.get(4).filter, R.drawable.ic_filter_5));
        datas.add(new MyVideoFilterBean(filters.get(5).name.toString(), filters.get(5).filter, R.drawable.ic_filter_6));
        datas.add(new MyVideoFilterBean(filters.get(6).name.toString(), filters.get(6).filter, R.drawable.ic_filter_7));
        datas.add(new MyVideoFilterBean(filters.get(7).name.toString(), filters.get(7).filter, R.drawable.ic_filter_8));
        datas.add(new MyVideoFilterBean(filters.get(8).name.toString(), filters.get(8).filter, R.drawable.ic_filter_9));
        datas.add(new MyVideoFilterBean(filters.get(9).name.toString(), filters.get(9).filter, R.drawable.ic_filter_10));
        filterAdapter.setList(datas);
    }

    //初始化倍速
    private void InitSpeedData() {
        // The 1x entry at index 2 is created selected, matching the speedPos default of 2;
        // onItemClickCallback relies on that pairing to clear the right item on the first tap.
        List<SpeedBean> datas = new ArrayList<>();
        datas.add(new SpeedBean(getString(R.string.video_speed1), 0.5f, false));
        datas.add(new SpeedBean(getString(R.string.video_speed2), 0.75f, false));
        datas.add(new SpeedBean(getString(R.string.video_speed3), 1f, true));
        datas.add(new SpeedBean(getString(R.string.video_speed4), 1.5f, false));
        datas.add(new SpeedBean(getString(R.string.video_speed5), 2f, false));
        datas.add(new SpeedBean(getString(R.string.video_speed6), 3f, false));
        mDataBinding.rvSpeed.setLayoutManager(new GridLayoutManager(mContext, 3));
        speedAdapter = new SpeedAdapter();
        mDataBinding.rvSpeed.setAdapter(speedAdapter);
        speedAdapter.setOnItemClickListener(this);
        speedAdapter.setList(datas);
    }

    //初始化贴纸
    private void InitSticker() {
        // The video's pixel size is known only once the player is prepared; until then videoWidth
        // and videoHeight stay 0.
        mDataBinding.videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mediaPlayer) {
                videoWidth = mediaPlayer.getVideoWidth();
                videoHeight = mediaPlayer.getVideoHeight();
            }
        });
        // Recomputed on every layout pass of the video view, using the size stored by the prepared
        // listener.
        mDataBinding.videoView.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                // Pads the sticker view so it covers only the rectangle where the video is drawn
                // inside the player.
                float viewWidth = view.getWidth();//视频控件宽
                float viewHeight = view.getHeight();//视频控件高

                float videoWidth = VideoEditActivity.this.videoWidth;//视频路径真实的宽
                float videoHeight = VideoEditActivity.this.videoHeight;//视频路径中真实的高

                // If layout runs before prepare, both sizes are 0 and this test fails, so the
                // portrait branch computes 0 divided by 0. The resulting NaN makes every
                // comparison false and every (int) cast 0, so the padding ends up 0 on all sides.
                if (videoWidth > videoHeight) {//横向的
                    float ratio = videoWidth / videoHeight;//实际的比例

                    // For example, a 1920x1080 video in a 1080x1920 view gives ratio 1.78, width
                    // 1080 and height 607.5, which fits. xe is then 0 and ye is 1312.5, giving
                    // padding 0, 656, 0, 656.
                    float width = viewWidth;//取控件的宽作为后续操作实际宽
                    float height = width / ratio;//后续操作实际高

                    // Fitting by width overflowed the height, so the fit switches to the height;
                    // width then becomes viewHeight * ratio, which is less than viewWidth.
                    if (height > viewHeight) {//超出控件的高
                        height = viewHeight;//改了后续操作实际高的值，即取控件的高
                        width = height * ratio;//后续操作实际宽
                    }

                    float xe = viewWidth - width;//剩余的宽度
                    float ye = viewHeight - height;//剩余的高度

                    float xl = xe;//剩余的宽度
                    float xr = 0f;

                    if (xl < 0) {
                        xl = 0;
                        xr = xe;
                    }

                    // Vertical slack is split evenly above and below; the int cast drops the
                    // fraction, so half a pixel can be lost on each side.
                    float yu = ye / 2;//填充上下
                    float yd = ye / 2;

                    mDataBinding.stickerView.setPadding((int) (xl / 2), (int) yu, (int) (xr / 2), (int) yd);
                } else {
                    //竖向的
                    float scale = videoWidth / videoHeight;//实际的比例

                    // For example, a 1080x1920 video in a 1080x1200 view gives scale 0.5625,
                    // height 1200 and width 675, which fits. xe is then 405 and ye is 0, giving
                    // padding 202, 0, 202, 0.
                    float height = viewHeight;//取控件的高作为参考标准设置实际高
                    float width = height * scale;//实际的宽

                    if (width > viewWidth) {//超出控件的宽
                        width = viewWidth;
                        height = width / scale;
                    }

                    float xe = viewWidth - width;//剩余的宽度
                    float ye = viewHeight - height;//剩余的高度

                    float xl = xe / 2;//填充左右
                    float xr = xe / 2;

                    float yu = 0f;//填充上下
                    float yd = 0f;

                    // Vertical padding stays 0 unless there is positive slack; a NaN ye also fails
                    // this test.
                    if (ye > 0) {
                        yu = ye / 2;//填充上下
                        yd = ye / 2;
                    }
                    mDataBinding.stickerView.setPadding((int) xl, (int) yu, (int) xr, (int) yd);
                }
            }
        });
    }

    //初始化贴纸功能
    private void InitStickerData() {
        // Index 0 is default_img. onItemClickCallback makes no exception for any position, so this
        // entry is decoded and passed to the sticker view like the others.
        List<Integer> datas = new ArrayList<>();
        datas.add(R.drawable.default_img);
        datas.add(R.drawable.ic_sticker1);
        datas.add(R.drawable.ic_sticker2);
        datas.add(R.drawable.ic_sticker3);
        datas.add(R.drawable.ic_sticker4);
        datas.add(R.drawable.ic_sticker5);
        datas.add(R.drawable.ic_sticker6);
        datas.add(R.drawable.ic_sticker7);
        datas.add(R.drawable.ic_sticker8);
        datas.add(R.drawable.ic_sticker0);

        mDataBinding.rvSticker.setLayoutManager(new GridLayoutManager(mContext, 5));
        stickerAdapter = new StickerAdapter();
        mDataBinding.rvSticker.setAdapter(stickerAdapter);
        stickerAdapter.setOnItemClickListener(this);
        stickerAdapter.setList(datas);
    }

    /**
     * Written by the prepared listener and the static setters, and read by the layout listener,
     * which converts them to float before dividing.
     */
    private int videoWidth;
    private int videoHeight;
    //贴纸适配器
    private StickerAdapter stickerAdapter;

    //设置倒放
    private void SetUpend() {
        // The output goes to a new path that WorkPathUtil derives from the input. The result
        // reaches a VideoEditCallback built with argument 1 through a CompressResultListener,
        // which is also given the shared zipProcessor.
        showDialog(getString(R.string.sticker_handle_process_tip));
        String outputPath = WorkPathUtil.generateVideoFilePath(videoPath);
        EpEditor.reverse(videoPath, outputPath, true, true, new CompressResultListener(12, VideoJointProcessor.zipProcessor, new VideoEditCallback(this, 1), outputPath));
    }

    //设置贴纸
    private void SetStickerText() {
        // The text and sticker tools share this single export task, which runs through RxUtil and
        // receives only this activity.
        RxUtil.create(new VideoExportCallback(VideoEditActivity.this));
    }

    //设置倍速
    private void SetSpeed(float speed) {
        showDialog(getString(R.string.sticker_handle_process_tip));
        // Speed changes go through the shared zipProcessor, with the VideoEditCallback given
        // argument 0 rather than the 1 used by SetUpend.
        VideoJointProcessor.zipProcessor.changeSpeed(videoPath, speed, new VideoEditCallback(this, 0));
    }

    //设置滤镜
    private void SetFilter(String filterStr) {
        // Set to 2 before the job starts, so pressing confirm again shows the already-applied
        // toast instead of filtering twice. Selecting another filter sets it back to 1, and
        // ShowView resets it to 0.
        isSetFilter = 2;
        showDialog(getString(R.string.sticker_handle_process_tip));
        EpVideo epVideo = new EpVideo(videoPath);
        epVideo.addFilter(filterStr);
        // The output keeps the input's extension and goes under /MyImgTemp; a TaskPayload with
        // code 2 receives that path along with this activity.
        String outputPath = FileUtil.generateFilePath("/MyImgTemp", "." + FileUtils.getFileExtension(videoPath), videoPath);
        EpEditor.exec(epVideo, new EpEditor.OutputOption(outputPath), new TaskPayload(2, VideoEditActivity.this, outputPath));
    }

    //保存路径
    private void SavePath() {
        // The file at InitialPath is deleted only when the editor was opened with kind 0, and the
        // delete happens before the save task starts.
        if(kind==0){
            FileUtils.delete(InitialPath);
        }
        showDialog(getString(R.string.sticker_handle_process_tip1));
        RxUtil.create(new SaveVideoCallback(VideoEditActivity.this));
    }

    //执行编辑操作
    private void SaveKind() {
        // kindPos is 0-based, so one is added to share ShowView's numbering.
        switch (kindPos + 1) {
            case 1:
                // Both values stay 0 until a clip slider moves, which is taken to mean no range
                // was chosen.
                if (tailorEndTime == 0 && tailorStartTime == 0) {
                    ToastUtils.showShort(R.string.sticker_handle_process_tip8);
                    return;
                }
                saveCutVideo();
                break;
            case 2:
                // 0 means no filter has been tapped since the last ShowView, 1 means one is chosen
                // but not yet applied, and 2 means SetFilter has already run for this panel.
                switch (isSetFilter) {
                    case 0:
                        ToastUtils.showShort(R.string.video_filter_tip1);
                        break;
                    case 1:
                        SetFilter(filterAdapter.getItem(filterPos).getFilter());
                        break;
                    case 2:
                        ToastUtils.showShort(R.string.editPhoto18);
                        break;
                }
                break;
            case 3:
                // Uses whichever speed is selected, including the preselected 1x if nothing was
                // tapped.
                SetSpeed(speedAdapter.getItem(speedPos).speed);
                break;
            case 4:
                // Reverse works on videoPath. The normal option instead points videoPath and
                // savePath back at oldPath and restarts the player, which also makes back
                // navigation ask about exporting.
                if (isUpend) {
                    SetUpend();
                } else {
                    savePath = videoPath = oldPath;
                    setPlayer();
                }
                break;
            case 5:
                if (TextUtils.isEmpty(mDataBinding.textEdit.getText().toString())) {
                    ToastUtils.showShort(R.string.sticker_hint1);
                    return;
                }
                SetStickerText();
                break;
            case 6:
                // The sticker view's map must be non-null and non-empty before the export runs.
                AbstractMap<?, ?> stickerBitmap = mDataBinding.stickerView.k;
                if (stickerBitmap == null || stickerBitmap.size() <= 0) {
                    ToastUtils.showShort(R.string.sticker_hint);
                    return;
                }
                SetStickerText();
                break;
        }
    }

    @Override
    public void onClickCallback(View view) {
        switch (view.getId()) {
            // Export confirm in the tip dialog: the dialog is dismissed first, then the save
            // starts.
            case R.id.ivExportSure:
                myTipDialog.dismiss();
                SavePath();
                break;
            case R.id.tvVideoChooseSave:
                // Saving is refused while savePath is empty, reusing the clip tool's toast.
                if (savePath.isEmpty()) {
                    ToastUtils.showShort(getString(R.string.sticker_handle_process_tip8));
                } else {
                    SavePath();
                }
                break;
            case R.id.llVideoChooseBack:
                // Same rule as onBackPressed: with an empty savePath the editor goes straight to
                // HomeActivity; otherwise the non-cancelable dialog asks first.
                if (savePath.isEmpty()) {
                    startActivity(HomeActivity.class);
                } else {
                    myTipDialog.show();
                }
                break;
            case R.id.tvEditSave:
                SaveKind();
                break;
            case R.id.tvStickerCover:
                // Only the flag and the two buttons' colors change here; the reverse itself waits
                // for SaveKind.
                isUpend = true;
                mDataBinding.tvUpend.setTextColor(Color.parseColor("#FFFFFF"));
                mDataBinding.tvUpend.setBackgroundResource(R.drawable.shape_tezheng_sel);
                mDataBinding.tvNormal.setTextColor(Color.parseColor("#181818"));
                mDataBinding.tvNormal.setBackgroundResource(R.drawable.shape_tezheng_un);
                break;
            case R.id.tvStickerText:
                isUpend = false;
                mDataBinding.tvNormal.setTextColor(Color.parseColor("#FFFFFF"));
                mDataBinding.tvNormal.setBackgroundResource(R.drawable.shape_tezheng_sel);
                mDataBinding.tvUpend.setTextColor(Color.parseColor("#181818"));
                mDataBinding.tvUpend.setBackgroundResource(R.drawable.shape_tezheng_un);
                break;
            case R.id.tvVideoChooseDown:
                // Toggles playback. The handler runnable is removed on pause and posted again on
                // resume, so it is queued only while the video plays.
                if (mDataBinding.videoView.isPlaying()) {
                    mDataBinding.ivPlay.setImageResource(R.drawable.ic_pause);
                    mDataBinding.videoView.pause();
                    stopTime();
                } else {
                    mDataBinding.ivPlay.setImageResource(R.drawable.ic_play);
                    mDataBinding.videoView.start();
                    startTime();
                }
                break;
            case R.id.tvExportHome:
                myTipDialog.dismiss();
                startActivity(HomeActivity.class);
                break;
        }
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // Each list is single-select: the old index is cleared and redrawn, then the new one is
        // marked and redrawn. The stored index must therefore always name the item that is
        // currently marked.
        if (kindAdapter == adapter) {
            kindAdapter.getItem(kindPos).selected = false;
            kindAdapter.notifyItemChanged(kindPos);
            kindPos = position;
            kindAdapter.getItem(kindPos).selected = true;
            kindAdapter.notifyItemChanged(kindPos);
            // Switching tools goes through ShowView, which discards the previous tool's pending
            // filter choice, reverse flag, text and stickers.
            ShowView(kindPos + 1);
        } else if (adapter == filterAdapter) {
            filterAdapter.getItem(filterPos).selected = false;
            filterAdapter.notifyItemChanged(filterPos);
            filterPos = position;
            filterAdapter.getItem(filterPos).selected = true;
            filterAdapter.notifyItemChanged(filterPos);
            // Choosing a filter only records it; SetFilter runs when SaveKind is confirmed.
            isSetFilter = 1;
        } else if (adapter == speedAdapter) {
            speedAdapter.getItem(speedPos).selected = false;
            speedAdapter.notifyItemChanged(speedPos);
            speedPos = position;
            speedAdapter.getItem(speedPos).selected = true;
            speedAdapter.notifyItemChanged(speedPos);
        } else if (adapter == textCAdapter) {
            textCAdapter.getItem(colorPos).selected = false;
            textCAdapter.notifyItemChanged(colorPos);
            colorPos = position;
            textCAdapter.getItem(colorPos).selected = true;
            textCAdapter.notifyItemChanged(colorPos);
            // Entry 0 opens the picker; its result reaches the text sticker through setPickedColor.
            if (colorPos == 0) {
                mColorPicker.show();
            } else {
                // Parses by position, which equals colorPos here.
                mDataBinding.textStickerView.setTextColor(Color.parseColor(textCAdapter.getItem(position).colorBJ));
            }
        } else if (adapter == stickerAdapter) {
            // Each tap decodes a new Bitmap from the drawable resource before handing it to the
            // sticker view.
            Bitmap bitmap = BitmapFactory.decodeResource(getResources(), stickerAdapter.getItem(position));
            mDataBinding.stickerView.a(bitmap);
        }

    }

    //显示各个模块视图
    private void ShowView(int position) {
        // Every panel switch first resets shared tool state. The filter selection returns unmarked
        // to index 0, isSetFilter goes to 0, the reverse toggle to normal, the text to empty, and
        // the stickers are cleared, so nothing from a previous tool is applied by the next
        // SaveKind.
        filterAdapter.getItem(filterPos).selected = false;
        filterAdapter.notifyItemChanged(filterPos);
        filterPos = 0;
        isSetFilter = 0;
        isUpend = false;
        mDataBinding.tvNormal.setTextColor(Color.parseColor("#FFFFFF"));
        mDataBinding.tvNormal.setBackgroundResource(R.drawable.shape_tezheng_sel);
        mDataBinding.tvUpend.setTextColor(Color.parseColor("#181818"));
        mDataBinding.tvUpend.setBackgroundResource(R.drawable.shape_tezheng_un);
        mDataBinding.textEdit.setText("");
        mDataBinding.stickerView.k.clear();
        mDataBinding.stickerView.invalidate();
        // All seven panels and both overlays are hidden before at most one is shown; a position
        // outside 0 to 6 leaves everything hidden.
        mDataBinding.llPreview.setVisibility(View.GONE);
        mDataBinding.llClip.setVisibility(View.GONE);
        mDataBinding.llFilter.setVisibility(View.GONE);
        mDataBinding.llSpeed.setVisibility(View.GONE);

        mDataBinding.llReverse.setVisibility(View.GONE);
        mDataBinding.llText.setVisibility(View.GONE);
        mDataBinding.llSticker.setVisibility(View.GONE);
        mDataBinding.stickerView.setVisibility(View.GONE);
        mDataBinding.textStickerView.setVisibility(View.GONE);
        switch (position) {
            case 0:
                mDataBinding.llPreview.setVisibility(View.VISIBLE);
                break;
            case 1:
                mDataBinding.llClip.setVisibility(View.VISIBLE);
                break;
            case 2:
                mDataBinding.llFilter.setVisibility(View.VISIBLE);
                break;
            case 3:
                mDataBinding.llSpeed.setVisibility(View.VISIBLE);
                break;
            case 4:
                mDataBinding.llReverse.setVisibility(View.VISIBLE);
                break;
            case 5:
                mDataBinding.llText.setVisibility(View.VISIBLE);
                mDataBinding.textStickerView.setVisibility(View.VISIBLE);
                break;
            case 6:
                mDataBinding.llSticker.setVisibility(View.VISIBLE);
                mDataBinding.stickerView.setVisibility(View.VISIBLE);
                break;
        }
    }

    private void setPlayer() {
        // Rebuilds everything tied to videoPath, so it is called again whenever videoPath changes:
        // the duration, the time labels, the player source and the clip track.
        videoLength = MediaUtil.getDuration(videoPath);
        mDataBinding.tvCurrentTime.setText(getString(R.string.video_time_init));
        mDataBinding.tvTotalTime.setText("/" + TimeUtil.getMmss(videoLength));
        mDataBinding.videoView.setVideoPath(videoPath);
        // Seeking to 1 ms shows the first frame instead of a blank view; the completion listener
        // seeks the same way to rewind.
        mDataBinding.videoView.seekTo(1);//跳转到这个时间
        mDataBinding.videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                mDataBinding.ivPlay.setImageResource(R.drawable.ic_pause);
                mDataBinding.videoView.seekTo(1);
                // Removes the handler runnable once playback ends, matching the pause path.
                stopTime();
            }
        });
        mDataBinding.ivPlay.setImageResource(R.drawable.ic_play);
        mDataBinding.videoView.start();
        startTime();

        //裁剪初始化选择框等
        mDataBinding.clipTrackView.setClipVideoMode(TrackModel.ClipVideoMode.OPERATION);
        mDataBinding.clipTrackView.setMode(TrackModel.ClipMode.CLIP);
        // The clip track is rebuilt from the current path and length. tailorStartTime and
        // tailorEndTime are not reset here, so they keep their earlier values until a slider moves
        // again.
        mDataBinding.clipTrackView.a(videoPath, videoLength, videoLength);
        mDataBinding.clipTrackView.setClipVideoListener(this);
        mDataBinding.clipTrackView.getClipVideoTrackView().setBorderColor(Color.parseColor("#FF578C"));

        Drawable bitmapDrawable;
        Bitmap bitmap = null;
        // The drawable is drawn at its intrinsic size into an ARGB_8888 bitmap. A missing drawable
        // leaves the bitmap null, and Bitmap.createBitmap throws if either intrinsic size is not
        // positive.
        bitmapDrawable = ContextCompat.getDrawable(Utils.getApp(), R.drawable.dzhujia);
        if (bitmapDrawable == null) {
            bitmap = null;
        } else {
            Canvas canvas = new Canvas();
            bitmap = Bitmap.createBitmap(bitmapDrawable.getIntrinsicWidth(), bitmapDrawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
            canvas.setBitmap(bitmap);
            bitmapDrawable.setBounds(0, 0, bitmapDrawable.getIntrinsicWidth(), bitmapDrawable.getIntrinsicHeight());
            bitmapDrawable.draw(canvas);
        }
        mDataBinding.clipTrackView.getClipVideoTrackView().r = bitmap;
        mDataBinding.clipTrackView.getClipVideoTrackView().s = bitmap;
    }

    //编辑视频提示
    private void TipDialog() {
        // Built once and reused; it is non-cancelable, so only its two buttons close it.
        myTipDialog = new Dialog(mContext, R.style.DialogTheme);
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.dialog_export, null);
        myTipDialog.setContentView(inflate);
        myTipDialog.setCancelable(false);
        Window window = myTipDialog.getWindow();
        window.setGravity(Gravity.CENTER);
        DisplayMetrics dm = getResources().getDisplayMetrics();
        WindowManager.LayoutParams params = window.getAttributes();
        // The dialog is 80% of the screen width, for example 864 px on a display 1080 px wide.
        params.width = (int) (dm.widthPixels * 0.8);
        window.setAttributes(params);

        TextView tvExportHome = inflate.findViewById(R.id.tvExportHome);
        TextView ivExportSure = inflate.findViewById(R.id.ivExportSure);
        tvExportHome.setOnClickListener(this);
        ivExportSure.setOnClickListener(this);
    }

    @Override
    public void onBackPressed() {
        // An empty savePath means there is nothing to export, so back goes straight to
        // HomeActivity; otherwise the tip dialog offers export or leaving.
        if (savePath.isEmpty()) {
            startActivity(HomeActivity.class);
        } else {
            myTipDialog.show();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Pausing and removing the runnable stops the handler from posting while the activity is
        // not visible; playback restarts only through the play toggle or setPlayer.
        mDataBinding.ivPlay.setImageResource(R.drawable.ic_pause);
        mDataBinding.videoView.pause();
        stopTime();
    }

    @Override
    public void splitFirstSliderChange(long clipVideoLen, long videoWholeLen, long clipStartTime, long leftSliderPos, long rightSliderPos) {

    }

    @Override
    public void splitSecondSliderChange(long clipVideoLen, long videoWholeLen, long clipStartTime, long leftSliderPos, long rightSliderPos) {

    }

    @Override
    public void cropFirstLeftSliderChange(long videoWholeLen, long clipEndTime, long clipLen, long leftSliderPos, long rightSliderPos) {

    }

    @Override
    public void cropFirstRightSliderChange(long videoWholeLen, long clipStartTime, long clipLen, long leftSliderPos, long rightSliderPos) {

    }

    @Override
    public void cropSecondLeftSliderChange(long videoWholeLen, long clipEndTime, long clipLen, long leftSliderPos, long rightSliderPos) {

    }

    @Override
    public void cropSecondRightSliderChange(long videoWholeLen, long clipStartTime, long clipLen, long leftSliderPos, long rightSliderPos) {

    }

    @Override
    public void clipLeftSliderChange(long videoWholeLen, long clipEndTime, long clipLen, long leftSliderPos, long rightSliderPos) {
        // The left slider reports the fixed end and the new length, so the start is the end minus
        // the length; for example, end 5000 and length 3000 give a start of 2000. tailorEndTime
        // receives the length, not the end.
        tailorStartTime = clipEndTime - clipLen;
        tailorEndTime = clipLen;
    }

    @Override
    public void clipRightSliderChange(long videoWholeLen, long clipStartTime, long clipLen, long leftSliderPos, long rightSliderPos) {
        // The right slider reports the start directly; tailorEndTime again stores the clip length.
        tailorStartTime = clipStartTime;
        tailorEndTime = clipLen;
    }

    /**
     * A single shared instance, so stopTime can remove whatever startTime posted.
     */
    private final Runnable mTaskUpdateTime = new DispatchTask(this, 12);

    private void startTime() {
        // Each call posts one more copy. Calling it twice while playing queues two, and
        // removeCallbacks in stopTime removes all of them.
        mHandler.post(mTaskUpdateTime);
    }

    private void stopTime() {
        mHandler.removeCallbacks(mTaskUpdateTime);
    }

    /**
     * These public static accessors let code outside the class reach the given instance's private
     * state: the paths, the player restart, the handler, the duration, the timer and the video
     * size.
     */
    public static void setOldPath(VideoEditActivity editActivity, String path) {
        editActivity.oldPath = path;
    }

    public static void setSavePath(VideoEditActivity editActivity, String path) {
        editActivity.savePath = path;
    }

    public static String getSavePath(VideoEditActivity editActivity) {
        return editActivity.savePath;
    }

    /**
     * Re-runs setPlayer for the given activity, reloading whatever the static videoPath holds at
     * that moment.
     */
    public static void restartPlayer(VideoEditActivity editActivity) {
        editActivity.setPlayer();
    }

    public static Handler getHandler(VideoEditActivity editActivity) {
        return editActivity.mHandler;
    }

    public static long getVideoLength(VideoEditActivity editActivity) {
        return editActivity.videoLength;
    }

    public static void stopTimer(VideoEditActivity editActivity) {
        editActivity.stopTime();
    }

    public static int getVideoWidth(VideoEditActivity editActivity) {
        return editActivity.videoWidth;
    }

    public static int getVideoHeight(VideoEditActivity editActivity) {
        return editActivity.videoHeight;
    }

    public static void setVideoWidth(VideoEditActivity editActivity, int width) {
        editActivity.videoWidth = width;
    }

    public static void setVideoHeight(VideoEditActivity editActivity, int height) {
        editActivity.videoHeight = height;
    }

    /**
     * Passes videoPath, tailorStartTime and tailorEndTime (which holds the clip length) unchanged
     * to the shared zipProcessor; ProcessResultCallback receives the result.
     */
    private void saveCutVideo() {
        showDialog(getString(R.string.sticker_handle_process_tip));
        VideoJointProcessor.zipProcessor.cutVideo(videoPath, tailorStartTime, tailorEndTime, new ProcessResultCallback(this));
    }
}

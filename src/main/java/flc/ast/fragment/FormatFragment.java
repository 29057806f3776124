/*
 * Lets the user choose a video, preview it looping, pick an output container, a scale factor, a
 * bitrate fraction, a frame-rate entry and a new name, and then starts a compression job through
 * EpEditor while a non-cancelable progress dialog is shown. A picked video comes back through
 * onActivityResult, which stores the static videoPath and runs setVideo and setPlayer. Each picker
 * dialog owns a ParameterAdapter, onItemClickCallback moves that adapter's selected position, and
 * the dialog's confirm button copies the chosen name into the matching label. initView must run
 * before initData, because setAdapterData fills adapters that only the dialog builders create. The
 * static accessors at the end give code that holds the fragment, such as the BitrateTask and
 * FormatProgressCallback it is handed to, access to its private fields.
 */
package flc.ast.fragment;

import app.camera.callbacks.LoopOnCompletionListener;
import app.camera.callbacks.MediaPreparedListener;

import ui.callbacks.BitrateTask;
import ui.callbacks.FormatProgressCallback;

import VideoHandle.EpEditor;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import flc.ast.R;
import flc.ast.activity.SelVideoActivity;
import flc.ast.adapter.ParameterAdapter;
import flc.ast.bean.MyParameterBean;
import flc.ast.databinding.FragmentFormatBinding;

import java.util.ArrayList;
import java.util.List;

import editor.VideoJointProcessor;
import listeners.CompressResultListener;

import stark.common.basic.base.BaseNoModelFragment;
import stark.common.basic.event.EventStatProxy;
import stark.common.basic.media.video.VideoFormat;
import stark.common.basic.utils.RxUtil;
import stark.common.basic.utils.WorkPathUtil;
import stark.common.basic.view.container.StkRecycleView;

/**
 * The selected positions index into the lists built in setAdapterData, so each default must point
 * at the item created there with selected true.
 */
public class FormatFragment extends BaseNoModelFragment<FragmentFormatBinding> {

    /**
     * Static, so the chosen path is shared by every instance and outlives a single fragment; an
     * empty string means no video, and every method that reads it checks for that first.
     */
    public static String videoPath = "";
    private Dialog myFormatDialog, myZlDialog, myMlDialog, myFblDialog, myRenameDialog, myConvDialog;
    private TextView dialogConvTitle, dialogConvText, dialogConvNum;
    private SeekBar sbDialogConv;
    private EditText dialogRename;
    /**
     * The size and original bitrate are only written through the static setters below; startConv
     * scales them, so they must be set before a conversion starts.
     */
    private int videoWidth, videoHeight, mOriVideoBitrate;
    private ParameterAdapter formatAdapter, paramAdapter, codeAdapter, frameAdapter;
    /**
     * Defaults match the items created as selected in setAdapterData: the 1x resolution at 0, the
     * 1x bitrate at 3 (the last of four) and the first frame-rate entry at 0; formatPos 0 starts
     * with no format item marked.
     */
    private int fblPos = 0, formatPos = 0, codePos = 3, framePos = 0;
    /**
     * isCom gates the convert button: startConv clears it and only setIsCom sets it back, so a
     * second conversion cannot start while one is pending.
     */
    private boolean isConvComp = false, isCom = true;
    /**
     * suffStr stays empty until a format item is clicked, and the convert handler refuses to start
     * while it is empty.
     */
    private String suffStr = "", newName;

    @Override
    public int getPageType() {
        return 3;
    }

    @Override
    public int onCreate() {
        return R.layout.fragment_format;
    }

    /**
     * Shows either the no-video placeholder or the player with its play icon, puts the default
     * text back in every label, then fills the picker lists and loads the video if a path is
     * already stored.
     */
    @Override
    public void initData() {
        if (TextUtils.isEmpty(videoPath)) {
            mDataBinding.noVideoView.setVisibility(View.VISIBLE);
            mDataBinding.videoView.setVisibility(View.GONE);
            mDataBinding.ivPlay.setVisibility(View.GONE);
        } else {
            mDataBinding.noVideoView.setVisibility(View.GONE);
            mDataBinding.videoView.setVisibility(View.VISIBLE);
            mDataBinding.ivPlay.setVisibility(View.VISIBLE);
        }

        mDataBinding.tvFormat.setText(R.string.format_default);
        mDataBinding.tvName.setText(R.string.name_default);
        mDataBinding.tvResolution.setText(R.string.resolution_default);
        mDataBinding.tvBitrate.setText(R.string.bitrate_default);
        mDataBinding.tvFrameRate.setText(R.string.frame_rate_default);

        setAdapterData();
        setVideo();
        setPlayer();
    }

    /**
     * Builds the four picker lists. Format items carry ratio 0 and none starts selected, so a
     * format must be picked by hand. Resolution ratios scale width and height, bitrate ratios
     * scale the original bitrate, and frame-rate items carry ratio 0 with the first one selected.
     */
    private void setAdapterData() {
        List<MyParameterBean> formatBeans = new ArrayList<>();
        formatBeans.add(new MyParameterBean(VideoFormat.MP4.getSuffix(), 0f, false));
        formatBeans.add(new MyParameterBean(VideoFormat.THREE_GP.getSuffix(), 0f, false));
        formatBeans.add(new MyParameterBean(VideoFormat.MKV.getSuffix(), 0f, false));
        formatBeans.add(new MyParameterBean(VideoFormat.MOV.getSuffix(), 0f, false));
        formatBeans.add(new MyParameterBean(VideoFormat.AVI.getSuffix(), 0f, false));
        formatAdapter.setList(formatBeans);

        List<MyParameterBean> paramBeans = new ArrayList<>();
        // For example, choosing the 0.5 entry on a 1920x1080 source gives 960x540 in startConv.
        paramBeans.add(new MyParameterBean(getString(R.string.resolution_1), 1f, true));
        paramBeans.add(new MyParameterBean(getString(R.string.resolution_08), 0.8f, false));
        paramBeans.add(new MyParameterBean(getString(R.string.resolution_06), 0.6f, false));
        paramBeans.add(new MyParameterBean(getString(R.string.resolution_05), 0.5f, false));
        paramBeans.add(new MyParameterBean(getString(R.string.resolution_04), 0.4f, false));
        paramAdapter.setList(paramBeans);

        List<MyParameterBean> codeBeans = new ArrayList<>();
        // For example, the 0.6 entry on a 4,000,000 bit/s source asks for about 2,400,000 bit/s,
        // cut to an int.
        codeBeans.add(new MyParameterBean(getString(R.string.bitrate_04), 0.4f, false));
        codeBeans.add(new MyParameterBean(getString(R.string.bitrate_06), 0.6f, false));
        codeBeans.add(new MyParameterBean(getString(R.string.bitrate_08), 0.8f, false));
        codeBeans.add(new MyParameterBean(getString(R.string.bitrate_1), 1f, true));
        codeAdapter.setList(codeBeans);

        List<MyParameterBean> frameBeans = new ArrayList<>();
        frameBeans.add(new MyParameterBean(getString(R.string.frame_rate_1), 0f, true));
        frameBeans.add(new MyParameterBean(getString(R.string.frame_rate_2), 0f, false));
        frameBeans.add(new MyParameterBean(getString(R.string.frame_rate_3), 0f, false));
        frameBeans.add(new MyParameterBean(getString(R.string.frame_rate_4), 0f, false));
        frameBeans.add(new MyParameterBean(getString(R.string.frame_rate_5), 0f, false));
        frameAdapter.setList(frameBeans);
    }

    /**
     * Does nothing without a path. Otherwise it attaches the listeners, loads the file, seeks 1 ms
     * in and starts playback; the completion listener is set after loading but before start, so
     * the first run already has it.
     */
    private void setPlayer() {
        if (TextUtils.isEmpty(videoPath)) return;
        mDataBinding.videoView.setOnPreparedListener(new MediaPreparedListener(this, 2));
        mDataBinding.videoView.setVideoPath(videoPath);
        mDataBinding.videoView.seekTo(1);
        mDataBinding.videoView.setOnCompletionListener(new LoopOnCompletionListener(1));
        mDataBinding.videoView.start();
    }

    /**
     * Takes the default output name from the file name without its extension, so a path ending in
     * clip.mp4 gives clip, and shows it in the name label. It then runs a BitrateTask, with this
     * fragment handed in, through RxUtil.
     */
    private void setVideo() {
        if (TextUtils.isEmpty(videoPath)) return;
        newName = FileUtils.getFileNameNoExtension(videoPath);
        mDataBinding.tvFormat.setText(R.string.format_default);
        mDataBinding.tvName.setText(newName);
        BitrateTask task = new BitrateTask(this);
        RxUtil.create(task);
    }

    /**
     * Builds the rename dialog once. It sits at the bottom at 85% of the screen width (918 px on a
     * 1080 px screen) and is lifted 280 px from the bottom edge, since y counts from the bottom
     * under BOTTOM gravity. Both buttons go to onClickCallback.
     */
    private void renameDialog() {
        myRenameDialog = new Dialog(mContext, R.style.DialogTheme);
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.dialog_rename, null);
        myRenameDialog.setContentView(inflate);
        Window window = myRenameDialog.getWindow();
        WindowManager.LayoutParams params;
        window.setGravity(Gravity.BOTTOM);
        DisplayMetrics dm = getResources().getDisplayMetrics();
        params = window.getAttributes();
        params.width = (int) (dm.widthPixels * 0.85);
        params.y = 280;
        window.setAttributes(params);

        TextView dialogCancel = inflate.findViewById(R.id.tv_dialog_cancel);
        TextView dialogConfirm = inflate.findViewById(R.id.tv_dialog_confirm);
        dialogRename = inflate.findViewById(R.id.dialog_rename);

        dialogCancel.setOnClickListener(this);
        dialogConfirm.setOnClickListener(this);
    }

    /**
     * Builds the resolution picker and creates paramAdapter here, so paramAdapter exists only
     * after initView has called this.
     */
    private void fblDialog() {
        myFblDialog = new Dialog(mContext, R.style.DialogTheme);
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.dialog_fbl, null);
        myFblDialog.setContentView(inflate);
        Window window = myFblDialog.getWindow();
        WindowManager.LayoutParams params;
        window.setGravity(Gravity.BOTTOM);
        DisplayMetrics dm = getResources().getDisplayMetrics();
        params = window.getAttributes();
        params.width = (int) (dm.widthPixels * 0.85);
        params.y = 280;
        window.setAttributes(params);

        StkRecycleView rvDialogPicker = inflate.findViewById(R.id.rvDialogPicker);
        rvDialogPicker.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        paramAdapter = new ParameterAdapter();
        rvDialogPicker.setAdapter(paramAdapter);
        paramAdapter.setOnItemClickListener(this);

        TextView dialogCancel = inflate.findViewById(R.id.tv_dialog_fbl_cancel);
        TextView dialogConfirm = inflate.findViewById(R.id.tv_dialog_fbl_confirm);

        dialogCancel.setOnClickListener(this);
        dialogConfirm.setOnClickListener(this);
    }

    /**
     * Builds the bitrate picker and creates codeAdapter, with the same layout rules as the other
     * bottom dialogs.
     */
    private void mlDialog() {
        myMlDialog = new Dialog(mContext, R.style.DialogTheme);
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.dialog_ml, null);
        myMlDialog.setContentView(inflate);
        Window window = myMlDialog.getWindow();
        WindowManager.LayoutParams params;
        window.setGravity(Gravity.BOTTOM);
        DisplayMetrics dm = getResources().getDisplayMetrics();
        params = window.getAttributes();
        params.width = (int) (dm.widthPixels * 0.85);
        params.y = 280;
        window.setAttributes(params);

        StkRecycleView rvDialogMlPicker = inflate.findViewById(R.id.rvDialogMlPicker);
        rvDialogMlPicker.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        codeAdapter = new ParameterAdapter();
        rvDialogMlPicker.setAdapter(codeAdapter);
        codeAdapter.setOnItemClickListener(this);

        TextView dialogCancel = inflate.findViewById(R.id.tv_dialog_ml_cancel);
        TextView dialogConfirm = inflate.findViewById(R.id.tv_dialog_ml_confirm);

        dialogCancel.setOnClickListener(this);
        dialogConfirm.setOnClickListener(this);
    }

    /**
     * Builds the frame-rate picker and creates frameAdapter; its item clicks come back to
     * onItemClickCallback like the other pickers.
     */
    private void zlDialog() {
        myZlDialog = new Dialog(mContext, R.style.DialogTheme);
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.dialog_zl, null);
        myZlDialog.setContentView(inflate);
        Window window = myZlDialog.getWindow();
        WindowManager.LayoutParams params;
        window.setGravity(Gravity.BOTTOM);
        DisplayMetrics dm = getResources().getDisplayMetrics();
        params = window.getAttributes();
        params.width = (int) (dm.widthPixels * 0.85);
        params.y = 280;
        window.setAttributes(params);

        StkRecycleView rvDialogZlPicker = inflate.findViewById(R.id.rvDialogZlPicker);
        rvDialogZlPicker.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        frameAdapter = new ParameterAdapter();
        rvDialogZlPicker.setAdapter(frameAdapter);
        frameAdapter.setOnItemClickListener(this);

        TextView dialogCancel = inflate.findViewById(R.id.tv_dialog_zl_cancel);
        TextView dialogConfirm = inflate.findViewById(R.id.tv_dialog_zl_confirm);

        dialogCancel.setOnClickListener(this);
        dialogConfirm.setOnClickListener(this);
    }

    /**
     * Builds the progress dialog. It is centered, 90% of the screen wide and not cancelable, so
     * the back key and outside touches leave it open during a conversion. Its views are kept in
     * fields that the static getters hand out.
     */
    private void convDialog() {
        myConvDialog = new Dialog(mContext, R.style.DialogTheme);
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.dialog_conv, null);
        myConvDialog.setContentView(inflate);
        // Without this the user could dismiss the progress view while the compression keeps
        // running.
        myConvDialog.setCancelable(false);
        Window window = myConvDialog.getWindow();
        WindowManager.LayoutParams params;
        window.setGravity(Gravity.CENTER);
        DisplayMetrics dm = getResources().getDisplayMetrics();
        params = window.getAttributes();
        params.width = (int) (dm.widthPixels * 0.9);
        window.setAttributes(params);

        dialogConvTitle = inflate.findViewById(R.id.tv_dialog_conv_title);
        dialogConvText = inflate.findViewById(R.id.tv_dialog_conv_text);
        dialogConvNum = inflate.findViewById(R.id.tv_dialog_conv_num);
        sbDialogConv = inflate.findViewById(R.id.sb_dialog_conv);
    }

    /**
     * Builds the output-format picker and creates formatAdapter. It reuses the rvDialogPicker id
     * in its own inflated layout, so it does not collide with the resolution dialog.
     */
    private void FormatDialog() {
        myFormatDialog = new Dialog(mContext, R.style.DialogTheme);
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.dialog_picker, null);
        myFormatDialog.setContentView(inflate);
        Window window = myFormatDialog.getWindow();
        WindowManager.LayoutParams params;
        window.setGravity(Gravity.BOTTOM);
        DisplayMetrics dm = getResources().getDisplayMetrics();
        params = window.getAttributes();
        params.width = (int) (dm.widthPixels * 0.85);
        params.y = 280;
        window.setAttributes(params);

        StkRecycleView rvDialogFormatPicker = inflate.findViewById(R.id.rvDialogPicker);
        rvDialogFormatPicker.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        formatAdapter = new ParameterAdapter();
        rvDialogFormatPicker.setAdapter(formatAdapter);
        formatAdapter.setOnItemClickListener(this);

        TextView dialogCancel = inflate.findViewById(R.id.tv_dialog_picker_cancel);
        TextView dialogConfirm = inflate.findViewById(R.id.tv_dialog_picker_confirm);

        dialogCancel.setOnClickListener(this);
        dialogConfirm.setOnClickListener(this);
    }

    /**
     * Returns the page to its no-video state. It first clears the selected flag on the current
     * pick in each list, then empties videoPath and suffStr, resets the positions to their
     * defaults and restores the label texts. Called from outside through reinitVideo.
     */
    private void initVideo() {
        // This must run before the positions are reset below, or the flags would be cleared on the
        // default rows instead of the rows actually marked.
        paramAdapter.getItem(fblPos).selected = false;
        paramAdapter.notifyItemChanged(fblPos);
        codeAdapter.getItem(codePos).selected = false;
        codeAdapter.notifyItemChanged(codePos);
        frameAdapter.getItem(framePos).selected = false;
        frameAdapter.notifyItemChanged(framePos);
        formatAdapter.getItem(formatPos).selected = false;
        formatAdapter.notifyItemChanged(formatPos);

        videoPath = "";
        suffStr = "";

        fblPos = 0;
        formatPos = 0;
        codePos = 3;
        framePos = 0;
        // videoPath was just emptied, so only the placeholder branch runs here.
        if (TextUtils.isEmpty(videoPath)) {
            mDataBinding.noVideoView.setVisibility(View.VISIBLE);
            mDataBinding.videoView.setVisibility(View.GONE);
            mDataBinding.ivPlay.setVisibility(View.GONE);
        } else {
            mDataBinding.noVideoView.setVisibility(View.GONE);
            mDataBinding.videoView.setVisibility(View.VISIBLE);
            mDataBinding.ivPlay.setVisibility(View.VISIBLE);
        }

        mDataBinding.tvFormat.setText(R.string.format_default);
        mDataBinding.tvName.setText(R.string.name_default);
        mDataBinding.tvResolution.setText(R.string.resolution_default);
        mDataBinding.tvBitrate.setText(R.string.bitrate_default);
        mDataBinding.tvFrameRate.setText(R.string.frame_rate_default);
    }

    /**
     * Registers the click targets, then builds every dialog once; the adapters these builders
     * create are what setAdapterData and the click handlers later use.
     */
    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(mActivity, mDataBinding.statContainer1);
        EventStatProxy.getInstance().statEvent1(mActivity, mDataBinding.statContainer2);

        mDataBinding.formatEdit.setOnClickListener(this);
        mDataBinding.resolutionEdit.setOnClickListener(this);
        mDataBinding.bitrateEdit.setOnClickListener(this);
        mDataBinding.frameRateEdit.setOnClickListener(this);
        mDataBinding.ivPlay.setOnClickListener(this);
        mDataBinding.startConvert.setOnClickListener(this);
        mDataBinding.nameEdit.setOnClickListener(this);
        mDataBinding.selectVideo.setOnClickListener(this);
        renameDialog();
        fblDialog();
        mlDialog();
        zlDialog();
        convDialog();
        FormatDialog();
    }

    /**
     * Handles the result of the video picker started with request code 1003. A null or empty path
     * is ignored. Otherwise it stores the path, shows the player, writes the current resolution,
     * bitrate and frame-rate picks into their labels, and reloads the video info and playback.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK && requestCode == 1003) {
            String path = data.getStringExtra("VIDEO_PATH");
            if (path == null || TextUtils.isEmpty(path)) return;
            videoPath = path;
            if (TextUtils.isEmpty(videoPath)) {
                mDataBinding.noVideoView.setVisibility(View.VISIBLE);
                mDataBinding.videoView.setVisibility(View.GONE);
                mDataBinding.ivPlay.setVisibility(View.GONE);
            } else {
                mDataBinding.noVideoView.setVisibility(View.GONE);
                mDataBinding.videoView.setVisibility(View.VISIBLE);
                mDataBinding.ivPlay.setVisibility(View.VISIBLE);
            }
            mDataBinding.tvResolution.setText(paramAdapter.getItem(fblPos).getName());
            mDataBinding.tvBitrate.setText(codeAdapter.getItem(codePos).getName());
            mDataBinding.tvFrameRate.setText(frameAdapter.getItem(framePos).getName());
            setVideo();
            setPlayer();
        }
    }

    /**
     * Routes every click: the selection and edit rows open their dialogs, the play icon toggles
     * playback, the cancel and confirm buttons close the dialogs and copy the picks into the
     * labels, and the convert row starts a job.
     */
    @Override
    public void onClickCallback(View v) {
        switch (v.getId()) {
            case R.id.rlMaterial://点击选择视频
                // The kind value is set on the activity's static field before it is launched, so
                // the activity reads it when it starts.
                SelVideoActivity.kind = 10;
                startActivityForResult(new Intent(mContext, SelVideoActivity.class), 1003);
                break;
            case R.id.ivNameEdit://点击修改名称
                // Clears the field on every open, so the text from an earlier rename never carries
                // over.
                dialogRename.setText("");
                myRenameDialog.show();
                break;
            case R.id.llOutputFormatEdit://点击修改输出格式
                myFormatDialog.show();
                break;
            case R.id.llPlayBitrateEdit://点击分辨率修改
                myFblDialog.show();
                break;
            case R.id.llEncodingEdit://点击码率修改
                myMlDialog.show();
                break;
            case R.id.llResolutionRatioEdit://点击帧率修改
                myZlDialog.show();
                break;
            case R.id.ivPlayVideo://点击播放/暂停
                // The overlay icon is shown only while paused, so hiding it on start leaves the
                // video uncovered.
                if (mDataBinding.videoView.isPlaying()) {
                    mDataBinding.ivPlay.setVisibility(View.VISIBLE);
                    mDataBinding.videoView.pause();
                } else {
                    mDataBinding.ivPlay.setVisibility(View.GONE);
                    mDataBinding.videoView.start();
                }
                break;
            case R.id.tv_dialog_cancel:
                myRenameDialog.dismiss();
                break;
            // A rejected empty entry puts back the name the label still shows.
            case R.id.tv_dialog_confirm:
                // An early return here skips the dismiss below, so the dialog stays open after a
                // rejected empty entry.
                newName = dialogRename.getText().toString();
                if (TextUtils.isEmpty(newName)) {
                    newName = mDataBinding.tvName.getText().toString();
                    ToastUtils.showShort(R.string.name_empty);
                    return;
                } else {
                    mDataBinding.tvName.setText(newName);
                }
                myRenameDialog.dismiss();
                break;
            case R.id.tv_dialog_fbl_cancel:
                myFblDialog.dismiss();
                break;
            // Confirm just reads the position that item clicks already moved; cancel does not undo
            // that move, so a later confirm or a conversion still uses it.
            case R.id.tv_dialog_fbl_confirm:
                myFblDialog.dismiss();
                mDataBinding.tvResolution.setText(paramAdapter.getItem(fblPos).getName());
                break;
            case R.id.tv_dialog_ml_cancel:
                myMlDialog.dismiss();
                break;
            case R.id.tv_dialog_ml_confirm:
                myMlDialog.dismiss();
                mDataBinding.tvBitrate.setText(codeAdapter.getItem(codePos).getName());
                break;
            case R.id.tv_dialog_zl_cancel:
                myZlDialog.dismiss();
                break;
            case R.id.tv_dialog_zl_confirm:
                myZlDialog.dismiss();
                mDataBinding.tvFrameRate.setText(frameAdapter.getItem(framePos).getName());
                break;
            case R.id.tv_dialog_picker_cancel:
                myFormatDialog.dismiss();
                break;
            case R.id.tv_dialog_picker_confirm:
                myFormatDialog.dismiss();
                mDataBinding.tvFormat.setText(formatAdapter.getItem(formatPos).getName());
                break;
            case R.id.rlConvert://点击开始转换
                // Three guards apply in order: no video means a silent return, no chosen format
                // shows a toast, and a conversion already running is ignored.
                if (TextUtils.isEmpty(videoPath)) {
                    return;
                }
                if (suffStr.isEmpty()) {
                    ToastUtils.showShort(R.string.format_default);
                    return;
                }
                if (!isCom) {
                    return;
                }
                // The bitrate is the original bitrate times the chosen ratio, cut to an int. For
                // example, 3,000,000 times 0.8 gives about 2,400,000.
                startConv(paramAdapter.getItem(fblPos).ratio, (int) (mOriVideoBitrate * codeAdapter.getItem(codePos).ratio));
                break;
            default:
                break;
        }
    }

    /**
     * Clears isCom and sets isConvComp, resets the progress dialog to 0 and shows it, scales the
     * stored size by outRatio, and starts EpEditor.videoCompress. A CompressResultListener
     * receives the output path and a FormatProgressCallback built on this fragment.
     */
    private void startConv(float outRatio, int targetOutBitrate) {
        isCom = false;
        isConvComp = true;
        dialogConvTitle.setText(R.string.conv_title);
        dialogConvText.setText(R.string.conv_text);
        sbDialogConv.setProgress(0);
        dialogConvNum.setText(R.string.conv_percent_init);
        myConvDialog.show();

        // The cast to int cuts toward zero, so a width of 1279 at 0.5 becomes 639.
        int videoWidthOut = (int) (videoWidth * outRatio);
        int videoHeightOut = (int) (videoHeight * outRatio);

        // The output path is built from the source path by WorkPathUtil and passed both to the
        // compressor and to the result listener, so both name the same file.
        String outputPath = WorkPathUtil.generateVideoFilePath(videoPath);
        EpEditor.videoCompress(videoPath, outputPath, videoWidthOut, videoHeightOut, targetOutBitrate,
                new CompressResultListener(12, VideoJointProcessor.zipProcessor, new FormatProgressCallback(this), outputPath));
    }

    /**
     * Keeps one selected item per list. It clears the old row's flag, stores the new position,
     * sets the new row's flag and refreshes both rows. Clicking the row that is already selected
     * clears it and sets it again, so it stays selected.
     */
    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        if (paramAdapter == adapter) {
            paramAdapter.getItem(fblPos).selected = false;
            paramAdapter.notifyItemChanged(fblPos);
            fblPos = position;
            paramAdapter.getItem(position).selected = true;
            paramAdapter.notifyItemChanged(position);
        } else if (codeAdapter == adapter) {
            codeAdapter.getItem(codePos).selected = false;
            codeAdapter.notifyItemChanged(codePos);
            codePos = position;
            codeAdapter.getItem(position).selected = true;
            codeAdapter.notifyItemChanged(position);
        } else if (frameAdapter == adapter) {
            frameAdapter.getItem(framePos).selected = false;
            frameAdapter.notifyItemChanged(framePos);
            framePos = position;
            frameAdapter.getItem(position).selected = true;
            frameAdapter.notifyItemChanged(position);
        } else if (adapter == formatAdapter) {
            formatAdapter.getItem(formatPos).selected = false;
            formatAdapter.notifyItemChanged(formatPos);
            formatPos = position;
            formatAdapter.getItem(position).selected = true;
            formatAdapter.notifyItemChanged(position);
            // Only the format list records its pick as text; suffStr is what lets the convert
            // button proceed.
            suffStr = formatAdapter.getItem(position).getName();
        }
    }

    /**
     * Pauses the preview whenever the fragment stops; playback resumes only through the play
     * toggle or a new setPlayer call.
     */
    @Override
    public void onStop() {
        super.onStop();
        mDataBinding.videoView.pause();//暂停视频
    }

    /**
     * The static helpers below take the fragment as an argument, so code outside the class can
     * reset or read its private state without changing the fields' access.
     */
    public static void reinitVideo(FormatFragment fragment) {
        fragment.initVideo();
    }

    public static void setVideoWidth(FormatFragment fragment, int videoWidth) {
        fragment.videoWidth = videoWidth;
    }

    public static void setVideoHeight(FormatFragment fragment, int videoHeight) {
        fragment.videoHeight = videoHeight;
    }

    public static void setOriVideoBitrate(FormatFragment fragment, int bitrate) {
        fragment.mOriVideoBitrate = bitrate;
    }

    public static TextView getDialogConvTitle(FormatFragment fragment) {
        return fragment.dialogConvTitle;
    }

    /**
     * Set to true by startConv when a conversion begins; no other code in this class writes it.
     */
    public static boolean isConvComp(FormatFragment fragment) {
        return fragment.isConvComp;
    }

    public static Dialog getMyConvDialog(FormatFragment fragment) {
        return fragment.myConvDialog;
    }

    public static int getFormatPos(FormatFragment fragment) {
        return fragment.formatPos;
    }

    public static ParameterAdapter getFormatAdapter(FormatFragment fragment) {
        return fragment.formatAdapter;
    }

    public static String getNewName(FormatFragment fragment) {
        return fragment.newName;
    }

    /**
     * This is the only path that sets isCom back to true, so the convert button stays blocked
     * until it is called.
     */
    public static void setIsCom(FormatFragment fragment) {
        fragment.isCom = true;
    }

    public static TextView getDialogConvText(FormatFragment fragment) {
        return fragment.dialogConvText;
    }

    /**
     * Returns the progress bar that startConv resets to 0 before each run.
     */
    public static SeekBar getSbDialogConv(FormatFragment fragment) {
        return fragment.sbDialogConv;
    }

    public static TextView getDialogConvNum(FormatFragment fragment) {
        return fragment.dialogConvNum;
    }

}

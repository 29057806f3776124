/*
 * Lets the user arrange the clips in the static listPath, preview one at a time, delete or add
 * clips, and join them. The index oldPos picks the clip that setPlayer loads, labels with its
 * duration and plays, while mTaskUpdateTime is posted on mHandler to update progress. Adding goes
 * through SelVideoActivity with request 1001, and the returned path is appended and selected.
 * Joining passes the whole list to VideoJointProcessor. Static accessors expose oldPos,
 * videoLength, the handler, SavePath and the refresh and stop actions to code outside the class.
 */
package flc.ast.activity;

import app.task.DispatchTask;

import app.camera.callbacks.VideoJoinCallback;
import app.camera.callbacks.PlaybackCompletionListener;

import android.app.Dialog;
import android.content.Intent;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import flc.ast.BaseAc;
import flc.ast.HomeActivity;
import flc.ast.R;
import flc.ast.adapter.JointAdapter;
import flc.ast.bean.MyJointBean;
import flc.ast.databinding.ActivityVideoJointBinding;

import java.util.ArrayList;
import java.util.List;

import editor.VideoJointProcessor;

import holder.VmsHolder;

import stark.common.basic.utils.MediaUtil;
import stark.common.basic.utils.RxUtil;
import stark.common.basic.utils.TimeUtil;

public class VideoJointActivity extends BaseAc<ActivityVideoJointBinding> {

    /**
     * Static and shared: the caller fills it before launch, delete and add change it in place, and
     * it keeps its contents between launches.
     */
    public static List<String> listPath = new ArrayList<>();//存放的是视频列表
    private Dialog myTipDialog;  //退出弹窗
    /**
     * delPos is -1 whenever no clip is marked; only an item tap sets it, so a clip just added or a
     * list just edited cannot be deleted until a clip is tapped again.
     */
    private int oldPos = 0, delPos = -1;//当前播放的位置，和删除的位置
    /**
     * Duration of the current clip from MediaUtil.getDuration; it feeds the total-time label and
     * getVideoLength.
     */
    private long videoLength;
    private Handler mHandler = new Handler();

    private JointAdapter jointAdapter;//水品视频列表
    /**
     * Empty until setSavePath stores a result; back navigation and the save button branch on
     * whether it is empty.
     */
    private String SavePath = ""; //导出地址

    /**
     * Same name as the field; shows the save hint and runs VideoJoinCallback through RxUtil. It is
     * reached from the dialog's right button or from the save button once SavePath is set.
     */
    private void SavePath() {
        showDialog(getString(R.string.save_hint));
        RxUtil.create(new VideoJoinCallback(this));
    }

    private void SetVideoJoint() {
        // Called only after the click handler has checked that at least two clips are listed.
        showDialog(getString(R.string.jing_work));
        //把视频地址交给拼接处理
        VideoJointProcessor.processor.joinVideos(listPath, new VmsHolder(this, 3));
    }

    /**
     * Built once in initView and reused for every show; it cannot be cancelled, so one of its two
     * buttons must be pressed. Width is 80 percent of the screen, e.g. 1080 px gives 864.
     */
    private void TipDialog() {
        myTipDialog = new Dialog(mContext, R.style.dialog);
        View view = LayoutInflater.from(mContext).inflate(R.layout.my_tip_dialog, null);
        myTipDialog.setContentView(view);
        myTipDialog.setCancelable(false);

        Window window = myTipDialog.getWindow();
        window.setGravity(Gravity.CENTER);
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = (int) (metrics.widthPixels * 0.8);
        window.setAttributes(params);

        TextView tvLeft = view.findViewById(R.id.tv_left);
        TextView tvRight = view.findViewById(R.id.tv_right);
        tvLeft.setOnClickListener(this);
        tvRight.setOnClickListener(this);
    }

    /** 删除选中的视频 */
    private void delVideo() {
        // At least one clip must stay, so that setPlayer always finds a path at oldPos after a
        // removal.
        if (listPath.size() <= 1) {
            ToastUtils.showShort(R.string.keep_one_video);
            return;
        }
        // oldPos is reset to 0 before removing, so it stays in range: with 3 clips, deleting index
        // 2 while it is playing leaves 2 clips and plays index 0.
        if (delPos != -1) {
            oldPos = 0;
            listPath.remove(delPos);
            delPos = -1;
            getDataMos();//刷新列表
            setPlayer();//刷新播放内容
        }
    }

    /**
     * Rebuilds the adapter items from the paths on every change, so the list always mirrors
     * listPath in the same order.
     */
    private void getDataMos() {
        List<MyJointBean> beans = new ArrayList<>();
        for (int i = 0; i < listPath.size(); i++) {
            beans.add(new MyJointBean(listPath.get(i)));
        }
        jointAdapter.setList(beans);
    }

    /** 设置播放 */
    private void setPlayer() {
        // Requires listPath to be non-empty and oldPos to be a valid index; every caller here
        // keeps that true.
        videoLength = MediaUtil.getDuration(listPath.get(oldPos));//得到信息时间
        mDataBinding.tvCurrentTime.setText(getString(R.string.duration_time));
        mDataBinding.tvTotalTime.setText("/" + TimeUtil.getMmss(videoLength));//计算获取到的时间
        mDataBinding.videoView.setVideoPath(listPath.get(oldPos));
        mDataBinding.videoView.seekTo(1);//加载第一个点的画面。
        // svg_zt is shown while playing and svg_bf while paused, matching the toggle and onStop.
        mDataBinding.ivPlay.setImageResource(R.drawable.svg_zt);
        mDataBinding.videoView.start();
        startTime();//开始下面的时间线
    }

    /**
     * These static helpers give code outside the class access to private state; refreshPlayer and
     * stopUpdatingTime run the same steps as setPlayer and stopTime.
     */
    public static Handler getHandler(VideoJointActivity jointActivity) {
        return jointActivity.mHandler;
    }

    public static int getOldPos(VideoJointActivity jointActivity) {
        return jointActivity.oldPos;
    }

    public static long getVideoLength(VideoJointActivity jointActivity) {
        return jointActivity.videoLength;
    }

    public static void setOldPos(VideoJointActivity jointActivity, int pos) {
        jointActivity.oldPos = pos;
    }

    public static void setSavePath(VideoJointActivity jointActivity, String path) {
        jointActivity.SavePath = path;
    }

    public static String getSavePath(VideoJointActivity jointActivity) {
        return jointActivity.SavePath;
    }

    public static void refreshPlayer(VideoJointActivity jointActivity) {
        jointActivity.setPlayer();
    }

    public static void stopUpdatingTime(VideoJointActivity jointActivity) {
        jointActivity.stopTime();
    }

    /**
     * mHandler exists from construction, so this also runs for a video added to an empty list.
     */
    private void startTime() {
        // post and removeCallbacks must use the same Runnable instance and handler, or stopTime
        // cannot cancel a pending update.
        mHandler.post(mTaskUpdateTime);
    }

    private void stopTime() {
        mHandler.removeCallbacks(mTaskUpdateTime);
    }

    /**
     * Created once when the activity is constructed, so every post and removal refers to this
     * single instance.
     */
    private final Runnable mTaskUpdateTime = new DispatchTask(this, 13);

    @Override
    public int onCreate() {
        return R.layout.activity_video_joint;
    }

    @Override
    public void initView() {
        // Horizontal and not reversed, so clips appear left to right in listPath order.
        mDataBinding.rvVideoList.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        jointAdapter = new JointAdapter();
        mDataBinding.rvVideoList.setAdapter(jointAdapter);
        jointAdapter.setOnItemClickListener(this);

        mDataBinding.ivAdd.setOnClickListener(this);
        mDataBinding.ivDelete.setOnClickListener(this);
        mDataBinding.ivBack.setOnClickListener(this);
        mDataBinding.ivSave.setOnClickListener(this);
        mDataBinding.ivPlay.setOnClickListener(this);
        mDataBinding.ivConfirm.setOnClickListener(this);

        // The dialog is built here, before initData, so it exists whenever back or save can show
        // it.
        TipDialog();
    }

    @Override
    public void initData() {
        // With an empty list nothing is loaded and no update task is posted.
        if (listPath != null && listPath.size() > 0) {
            getDataMos();//导入视频列表
            // Replaced before setPlayer posts the first update, so that update and later stopTime
            // calls use this new handler.
            mHandler = new Handler();
            mDataBinding.videoView.setOnCompletionListener(new PlaybackCompletionListener(this, 1));//设置视频播放完成后操作
            setPlayer();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Leaves the icon, the player and the time updates in the same paused state that the play
        // toggle produces.
        mDataBinding.ivPlay.setImageResource(R.drawable.svg_bf);
        mDataBinding.videoView.pause();
        stopTime();
    }

    @Override
    public void onBackPressed() {
        // With no joined result there is nothing to lose, so this goes straight home; otherwise
        // the dialog offers to leave or save.
        if (SavePath.isEmpty()) {
            startActivity(HomeActivity.class);
        } else {
            myTipDialog.show();
        }
    }

    @Override
    public void onClickCallback(View view) {
        switch (view.getId()) {
            case R.id.llVideoChooseBack:/*没有导出地址就直接回到首页，否则弹出提示*/
                if (SavePath.isEmpty()) {
                    startActivity(HomeActivity.class);
                } else {
                    myTipDialog.show();
                }
                break;
            // Left leaves without saving; right saves through the same path as the save button.
            case R.id.tv_left: myTipDialog.dismiss(); startActivity(HomeActivity.class); break;
            case R.id.tv_right: myTipDialog.dismiss(); SavePath(); break;
            case R.id.tvVideoChooseSave:
                // Saving needs a joined result first, so the hint is shown until SavePath is set.
                if (SavePath.isEmpty()) {
                    ToastUtils.showShort(getString(R.string.build_hint));
                } else {
                    SavePath();
                }
                break;
            case R.id.tvVideoChooseDown:
                // Icon, playback and time updates switch together, so the three stay in step.
                if (mDataBinding.videoView.isPlaying()) {
                    mDataBinding.ivPlay.setImageResource(R.drawable.svg_bf);
                    mDataBinding.videoView.pause();
                    stopTime();
                } else {
                    mDataBinding.ivPlay.setImageResource(R.drawable.svg_zt);
                    mDataBinding.videoView.start();
                    startTime();
                }
                break;
            case R.id.delete: delVideo(); break;
            case R.id.tvEditSave:/*确认视频拼接*/
                // Joining needs at least two clips.
                if (listPath.size() < 2) {
                    ToastUtils.showShort(R.string.sel_two_move);
                } else {
                    SetVideoJoint();
                }
                break;
            case R.id.iv_new_add:
                // Caps the list at six clips; kind is set before launch, and 1001 is the request
                // code that onActivityResult checks.
                if (listPath.size() >= 6) {
                    ToastUtils.showShort(R.string.move_max);
                } else {
                    SelVideoActivity.kind = 8;
                    Intent intent = new Intent(this, SelVideoActivity.class);
                    startActivityForResult(intent, 1001); //传递视频
                }
                break;
        }
    }


    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // The old highlight is cleared using the previous oldPos before the tapped position
        // becomes both the playing and the deletable clip.
        jointAdapter.getItem(oldPos).selected = false;
        jointAdapter.notifyItemChanged(oldPos);//取消被选中的item
        oldPos = position;
        delPos = position;
        jointAdapter.getItem(oldPos).selected = true;
        jointAdapter.notifyItemChanged(oldPos);
        setPlayer();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result for request 1001 is handled; any other result leaves the list
        // as it was.
        if (resultCode == RESULT_OK && requestCode == 1001) {
            String dataPath = data.getStringExtra("MyJointVPath");/*得到视频的地址*/
            listPath.add(dataPath); //添加这个范围的地址
            // The new clip is selected and played, e.g. with 2 clips it becomes index 2; delPos is
            // cleared, so deleting needs a tap.
            oldPos = listPath.size() - 1;//选择这个范围的角标
            delPos = -1;
            getDataMos();//刷新视频列表
            setPlayer();
        }
    }
}

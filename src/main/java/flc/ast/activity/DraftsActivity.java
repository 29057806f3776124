/*
 * Lists the video files saved under the app's internal MyVideo folder as drafts in a three-column
 * grid, and rebuilds the list on every onResume so changes made elsewhere show when the screen
 * comes back. Tapping a cell opens an EditDialog placed at that cell's screen position, with three
 * DraftsActionListener objects bound to the same item position. The static helpers let other
 * classes reload the list, start an export of a path on a background task behind a loading dialog,
 * or reach the adapter.
 */
package flc.ast.activity;

import app.camera.callbacks.ActivityClickListener;
import app.camera.callbacks.DraftsActionListener;
import app.camera.callbacks.DraftsExportCallback;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.PathUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import flc.ast.BaseAc;
import flc.ast.R;
import flc.ast.adapter.DraftsAdapter;
import flc.ast.bean.DraftsBean;
import flc.ast.databinding.ActivityDraftsBinding;
import flc.ast.dialog.EditDialog;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import stark.common.basic.utils.MediaUtil;
import stark.common.basic.utils.RxUtil;
import stark.common.basic.utils.TimeUtil;

public class DraftsActivity extends BaseAc<ActivityDraftsBinding> {

    private DraftsAdapter draftsAdapter;

    @Override
    public int onCreate() {
        return R.layout.activity_drafts;
    }

    @Override
    public void initView() {
        mDataBinding.draftList.setLayoutManager(new GridLayoutManager(mContext, 3));
        draftsAdapter = new DraftsAdapter();
        mDataBinding.draftList.setAdapter(draftsAdapter);
        draftsAdapter.setOnItemClickListener(this);

        mDataBinding.backImage.setOnClickListener(new ActivityClickListener(this, 1));

    }

    @Override
    public void initData() {

    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // getLocationOnScreen fills x at index 0 and y at index 1, and these absolute coordinates
        // go to the dialog so it opens over the tapped cell.
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        EditDialog editDialog = new EditDialog(mContext);
        editDialog.setX(location[0]);
        editDialog.setY(location[1]);
        // Each of the three slots gets its own listener with the same item position and a distinct
        // action code, 0, 1 or 2, so one listener class serves the delete, edit and save slots.
        editDialog.setDelPath(new DraftsActionListener(this, editDialog, position, 0));
        editDialog.setEditPath(new DraftsActionListener(this, editDialog, position, 1));
        editDialog.setSavePath(new DraftsActionListener(this, editDialog, position, 2));
        editDialog.show();
    }

    @Override
    public void onResume() {
        super.onResume();

        getVideAddData();
    }

    private void getVideAddData() {
        // The empty-state layout is shown first and the grid hidden. They swap only when at least
        // one file is found, so an empty folder keeps the empty view and leaves the adapter's
        // previous items as they were.
        mDataBinding.contentLayout.setVisibility(View.VISIBLE);
        mDataBinding.draftList.setVisibility(View.GONE);
        List<DraftsBean> videos = new ArrayList<>();
        String mypath = PathUtils.getInternalAppFilesPath() + "/MyVideo";
        List<File> files = FileUtils.listFilesInDir(mypath);
        if (files.size() > 0) {
            for (File file : files) {
                // The duration from MediaUtil is cast to int before TimeUtil.getMmss formats it.
                // The date shown is the file's last-modified time as yyyy-MM-dd text.
                int time = (int) MediaUtil.getDuration(file.getPath());
                String timecreat = TimeUtil.getMmss(time);

                long lastTime = file.lastModified();
                SimpleDateFormat simpleD = new SimpleDateFormat("yyyy-MM-dd");
                String date = simpleD.format(new Date(lastTime));

                DraftsBean draftsBean = new DraftsBean(date, file.getPath(), timecreat, file.getName());
                videos.add(draftsBean);
            }
        }


        if (videos.size() > 0) {
            draftsAdapter.setList(videos);
            mDataBinding.draftList.setVisibility(View.VISIBLE);
            mDataBinding.contentLayout.setVisibility(View.GONE);
        }
    }


    public static void reloadVideos(DraftsActivity activityAct) {
        activityAct.getVideAddData();
    }

    public static void startSaveVideo(DraftsActivity activityAct, String path) {
        activityAct.SaveVideo(path);
    }

    private void SaveVideo(String path) {
        showDialog(getString(R.string.loading));
        RxUtil.create(new DraftsExportCallback(this, path));
    }


    public static DraftsAdapter getDraftsAdapter(DraftsActivity activityAct) {
        return activityAct.draftsAdapter;
    }
}

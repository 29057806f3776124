/*
 * Drives the video tools page: initView makes this fragment the click listener of every toolGrid
 * child and the item listener of a three-column drafts grid, and onResume rebuilds the draft list
 * from the files in the app's internal MyVideo folder. A tool click either stores a kind number in
 * SelVideoActivity's static field before starting it, or opens the drafts or camera screen. A
 * draft click opens an EditDialog at the item's screen position with one VideoDraftActionHandler
 * for its delete, edit and save actions. The static helpers expose the adapter, a reload and the
 * export start to code holding a fragment reference.
 */
package flc.ast.fragment;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.PathUtils;
import ui.callbacks.VideoCopyTask;
import ui.callbacks.VideoDraftActionHandler;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;

import flc.ast.R;
import flc.ast.activity.CameraActivity;
import flc.ast.activity.DraftsActivity;
import flc.ast.activity.SelVideoActivity;
import flc.ast.adapter.DraftsAdapter;
import flc.ast.bean.DraftsBean;
import flc.ast.databinding.FragmentVideoBinding;
import flc.ast.dialog.EditDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import stark.common.basic.base.BaseNoModelFragment;
import stark.common.basic.utils.MediaUtil;
import stark.common.basic.utils.RxUtil;
import stark.common.basic.utils.TimeUtil;

/**
 * Video tools page: the editor's six functions, compression and joining (each picks a video in
 * SelVideoActivity first), the drafts screen, the camera screen, and the drafts of /MyVideo.
 */
public class VideoFragment extends BaseNoModelFragment<FragmentVideoBinding> {
    /**
     * Created in initView and refilled by getDrafts, which dereferences it, so getDrafts must run
     * after initView.
     */
    private DraftsAdapter draftAdapter;

    @Override
    public int onCreate() {
        return R.layout.fragment_video;
    }

    @Override
    public void initView() {
        // Every direct child of toolGrid gets this fragment as listener, so a new tool view needs
        // only a matching branch in onClickCallback; a child with no branch does nothing when
        // clicked.
        for (int i = 0; i < mDataBinding.toolGrid.getChildCount(); i++) {
            mDataBinding.toolGrid.getChildAt(i).setOnClickListener(this);
        }
        // Three columns: drafts fill rows left to right, so seven drafts make rows of 3, 3 and 1.
        mDataBinding.videoDraftList.setLayoutManager(new GridLayoutManager(mContext, 3));
        draftAdapter = new DraftsAdapter();
        mDataBinding.videoDraftList.setAdapter(draftAdapter);
        // Item clicks arrive in onItemClickCallback with the adapter position.
        draftAdapter.setOnItemClickListener(this);
    }

    @Override
    public void initData() {
    }

    @Override
    public void onResume() {
        // Drafts saved or deleted on other screens show up when the page comes back.
        super.onResume();
        getDrafts();
    }

    private void getDrafts() {
        // Built fresh on each scan, so a file removed from the folder disappears, and order
        // follows what the listing returns.
        List<DraftsBean> drafts = new ArrayList<>();
        for (File file : FileUtils.listFilesInDir(PathUtils.getInternalAppFilesPath() + "/MyVideo")) {
            // Each file yields one DraftsBean from its name (passed twice), its path and its
            // duration as formatted by TimeUtil.getMmss; the duration is read from the file for
            // every draft on every resume.
            drafts.add(new DraftsBean(file.getName(), file.getPath(), TimeUtil.getMmss(MediaUtil.getDuration(file.getPath())), file.getName()));
        }
        // setList replaces the adapter's whole list, so entries from the previous scan do not
        // linger.
        draftAdapter.setList(drafts);
        // The no-draft hint shows only for an empty list: zero files gives VISIBLE, one or more
        // gives GONE.
        mDataBinding.tvNoDraft.setVisibility(drafts.isEmpty() ? View.VISIBLE : View.GONE);
    }

    private void selVideo(int kind) {
        // The kind travels through a static field, not an intent extra, so it must be set before
        // startActivity, and the last value written wins.
        SelVideoActivity.kind = kind;
        startActivity(SelVideoActivity.class);
    }

    @Override
    public void onClickCallback(View v) {
        int id = v.getId();
        // Kinds 0 to 7 follow the order of these branches, from toolClip to toolJoint; the drafts
        // and camera tools open their screens directly with no kind.
        if (id == R.id.toolClip) selVideo(0);
        else if (id == R.id.toolFilter) selVideo(1);
        else if (id == R.id.toolSpeed) selVideo(2);
        else if (id == R.id.toolReverse) selVideo(3);
        else if (id == R.id.toolText) selVideo(4);
        else if (id == R.id.toolSticker) selVideo(5);
        else if (id == R.id.toolCompress) selVideo(6);
        else if (id == R.id.toolJoint) selVideo(7);
        else if (id == R.id.toolDrafts) startActivity(DraftsActivity.class);
        else if (id == R.id.toolCamera) startActivity(CameraActivity.class);
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // The tapped item's screen coordinates, x in location[0] and y in location[1], place the
        // dialog at it.
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        EditDialog editDialog = new EditDialog(mContext);
        editDialog.setX(location[0]);
        editDialog.setY(location[1]);
        // One handler serves all three dialog actions and holds the tapped position, so each
        // action targets that adapter position.
        VideoDraftActionHandler handler = new VideoDraftActionHandler(this, editDialog, position);
        editDialog.setDelPath(handler);
        editDialog.setEditPath(handler);
        editDialog.setSavePath(handler);
        editDialog.show();
    }

    /**
     * The dialog's save action: exports the draft to the public gallery.
     */
    public static void playVideo(VideoFragment fragment, String path) {
        // The loading dialog opens before the copy task is handed to RxUtil.create; nothing in
        // this method closes it.
        fragment.showDialog(fragment.getString(R.string.loading));
        RxUtil.create(new VideoCopyTask(fragment, path));
    }

    public static DraftsAdapter getDraftAdapter(VideoFragment fragment) {
        // Gives code holding a fragment reference the private adapter; it is null until initView
        // has run.
        return fragment.draftAdapter;
    }

    public static void refreshDrafts(VideoFragment fragment) {
        // Re-runs the same folder scan that onResume performs.
        fragment.getDrafts();
    }
}

/*
 * Handles the edit dialog's three actions for one draft in VideoFragment's list, identified by
 * position. Each action dismisses the dialog first and then reads the draft's path from the
 * adapter. Play hands that path to the fragment's player, edit opens VideoEditActivity with kind
 * 0, and delete removes the file and refreshes the list.
 */
package ui.callbacks;

import com.blankj.utilcode.util.FileUtils;

import flc.ast.activity.VideoEditActivity;
import flc.ast.bean.DraftsBean;
import flc.ast.dialog.EditDialog;
import flc.ast.fragment.VideoFragment;

import dialog.callbacks.EditActionListener;
import dialog.callbacks.PlayActionListener;
import dialog.callbacks.VideoDeleteListener;

/**
 * 视频操作
 */
public final class VideoDraftActionHandler implements VideoDeleteListener, EditActionListener, PlayActionListener {

    public final VideoFragment fragment;
    public final EditDialog dialog;
    /**
     * This is the adapter index captured when the dialog was built. The item is read only when an
     * action runs, so the list must not change in between.
     */
    public final int position;

    public VideoDraftActionHandler(VideoFragment fragment, EditDialog dialog, int pos) {
        this.fragment = fragment;
        this.dialog = dialog;
        position = pos;
    }

    @Override
    public void onPlay() {
        dialog.dismiss();
        VideoFragment.playVideo(fragment, ((DraftsBean) VideoFragment.getDraftAdapter(fragment).getItem(position)).path);
    }

    @Override
    public void onEdit() {
        dialog.dismiss();
        // kind and videoPath are static fields and must be set before the activity is started.
        VideoEditActivity.kind = 0;
        VideoEditActivity.videoPath = ((DraftsBean) VideoFragment.getDraftAdapter(fragment).getItem(position)).path;
        fragment.startActivity(VideoEditActivity.class);
    }

    @Override
    public void onDelete() {
        dialog.dismiss();
        FileUtils.delete(((DraftsBean) VideoFragment.getDraftAdapter(fragment).getItem(position)).path);
        // The refresh removes the deleted file's entry from the list.
        VideoFragment.refreshDrafts(fragment);
    }
}

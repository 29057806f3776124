package app.camera.callbacks;

import com.blankj.utilcode.util.FileUtils;
import flc.ast.activity.DraftsActivity;
import flc.ast.activity.VideoEditActivity;
import flc.ast.bean.DraftsBean;
import flc.ast.dialog.EditDialog;

import dialog.callbacks.EditActionListener;
import dialog.callbacks.PlayActionListener;
import dialog.callbacks.VideoDeleteListener;

/**
 * Handles the dialog's delete (kind 0), edit (kind 1) and export (kind 2) actions for the draft at
 * position on the drafts screen. Each action dismisses the dialog first.
 */
public final class DraftsActionListener implements VideoDeleteListener, EditActionListener, PlayActionListener {
    public final DraftsActivity activity;
    public final EditDialog dialog;
    public final int position;

    public DraftsActionListener(DraftsActivity activity, EditDialog dialog, int position, int kind) {
        this.activity = activity;
        this.dialog = dialog;
        this.position = position;
    }

    private String draftPath() {
        return ((DraftsBean) DraftsActivity.getDraftsAdapter(activity).getItem(position)).path;
    }

    @Override
    public void onDelete() {
        dialog.dismiss();
        FileUtils.delete(draftPath());
        DraftsActivity.reloadVideos(activity);
    }

    @Override
    public void onEdit() {
        dialog.dismiss();
        // Drafts are edited with kind 0, so saving replaces the draft file.
        VideoEditActivity.kind = 0;
        VideoEditActivity.videoPath = draftPath();
        activity.startActivity(VideoEditActivity.class);
    }

    @Override
    public void onPlay() {
        dialog.dismiss();
        DraftsActivity.startSaveVideo(activity, draftPath());
    }
}

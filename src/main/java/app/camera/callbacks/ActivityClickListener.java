/*
 * Routes a click to one of several unrelated screens according to kind, which is fixed at
 * construction; target is the object acted on. Kinds 0 to 2 close an activity, and kind 3 deletes
 * a file picked in an album dialog. Kinds 4 to 6 refresh the hosting picture-select activity from
 * one of three fragments, and any other kind toggles a video fragment between playing and paused.
 * Each kind must be paired with a target of the matching class, or the cast throws
 * ClassCastException on click.
 */
package app.camera.callbacks;

import android.view.View;

import ui.callbacks.TranslateResultCallback;

import com.blankj.utilcode.util.FileUtils;
import com.stark.picselect.activity.PictureSelectActivity;
import com.stark.picselect.fragment.SelectAllFragment;
import com.stark.picselect.fragment.SelectPhotoFragment;
import com.stark.picselect.fragment.SelectVideoFragment;
import com.stark.ve.VideoPlayFragment;

import flc.ast.activity.CameraActivity;
import flc.ast.activity.DraftsActivity;
import flc.ast.activity.LookImgActivity;
import flc.ast.dialog.AlbumDialog;
import flc.ast.fragment.AlbumFragment;

public final class ActivityClickListener implements View.OnClickListener {
    public final int kind;
    public final View.OnCreateContextMenuListener target;

    public ActivityClickListener(View.OnCreateContextMenuListener host, int kind) {
        this.kind = kind;
        target = host;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0:
                ((CameraActivity) target).finish();
                break;
            case 1:
                ((DraftsActivity) target).finish();
                break;
            case 2:
                ((LookImgActivity) target).finish();
                break;
            case 3: {
                // The dialog closes before the path is acted on. The album is reloaded by name
                // afterwards so its list is rebuilt.
                // AlbumFragment stores (path, fragment, dialog, parent folder) in these fields.
                TranslateResultCallback action = (TranslateResultCallback) AlbumDialog.getDelPath((AlbumDialog) target);
                ((AlbumDialog) action.callback).dismiss();
                FileUtils.delete(action.sourceText);
                AlbumFragment.loadAlbumData((AlbumFragment) action.translateHelper, (String) action.lifecycleOwner);
                break;
            }
            case 4:
                ((PictureSelectActivity) ((SelectAllFragment) target).getActivity()).refreshAllPosition();
                break;
            case 5:
                ((PictureSelectActivity) ((SelectPhotoFragment) target).getActivity()).refreshAllPosition();
                break;
            case 6:
                ((PictureSelectActivity) ((SelectVideoFragment) target).getActivity()).refreshAllPosition();
                break;
            default: {
                // Any kind above 6 or below 0 lands here; the current playing state decides the
                // action, so each click flips it.
                VideoPlayFragment fragment = (VideoPlayFragment) target;
                if (fragment.isPlaying()) {
                    fragment.pause();
                } else {
                    fragment.play();
                }
            }
        }
    }
}

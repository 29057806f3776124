/*
 * Media-player prepared listener whose action depends on kind. Kinds 0 to 2 copy the prepared
 * video's width and height into the host activity or fragment. Any other kind starts playback and
 * tells an audio player activity that it is now playing. The target passed in must match the class
 * that the kind casts to.
 */
package app.camera.callbacks;

import android.media.MediaPlayer;

import com.stark.ve.audio.AudioPlayerActivity;

import flc.ast.activity.VideoEditActivity;
import flc.ast.activity.VideoZipActivity;
import flc.ast.fragment.FormatFragment;

public final class MediaPreparedListener implements MediaPlayer.OnPreparedListener {
    public final int kind;
    public final Object target;

    public MediaPreparedListener(Object host, int kind) {
        this.kind = kind;
        target = host;
    }

    @Override
    public final void onPrepared(MediaPlayer player) {
        switch (kind) {
            case 0: {
                VideoEditActivity activity = (VideoEditActivity) target;
                // MediaPlayer reports 0 for these dimensions when the source has no video track or
                // its size is not yet known, so hosts can receive zeros.
                VideoEditActivity.setVideoWidth(activity, player.getVideoWidth());
                VideoEditActivity.setVideoHeight(activity, player.getVideoHeight());
                break;
            }
            case 1: {
                VideoZipActivity activity = (VideoZipActivity) target;
                VideoZipActivity.setVideoWidth(activity, player.getVideoWidth());
                VideoZipActivity.setVideoHeight(activity, player.getVideoHeight());
                break;
            }
            case 2: {
                FormatFragment fragment = (FormatFragment) target;
                FormatFragment.setVideoWidth(fragment, player.getVideoWidth());
                FormatFragment.setVideoHeight(fragment, player.getVideoHeight());
                break;
            }
            default:
                player.start();
                ((AudioPlayerActivity) target).playStateChange(true);
                break;
        }
    }
}

/*
 * Handles the end of playback for one of four screens, chosen by kind when the listener is built,
 * by casting the stored activity to that screen's type. The edit and zip screens rewind and show
 * their paused state. The joint screen moves on through its list of clips, and the audio player
 * rewinds and reports that it has stopped.
 */
package app.camera.callbacks;

import android.media.MediaPlayer;
import android.view.View;

import com.stark.ve.audio.AudioPlayerActivity;

import flc.ast.R;
import flc.ast.activity.VideoEditActivity;
import flc.ast.activity.VideoJointActivity;
import flc.ast.activity.VideoZipActivity;

import stark.common.basic.base.BaseNoModelActivity;
import stark.common.basic.utils.TimeUtil;

/**
 * 播放完成监听器
 */
public final class PlaybackCompletionListener implements MediaPlayer.OnCompletionListener {
    public final BaseNoModelActivity activity;
    public final int kind;

    public PlaybackCompletionListener(BaseNoModelActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onCompletion(MediaPlayer player) {
        // Kinds 0, 1 and 2 map to the edit, joint and zip screens, and any other value maps to the
        // audio player. A kind that doesn't match the activity's real class throws
        // ClassCastException at the cast.
        switch (kind) {
            case 0: // VideoEditActivity
                VideoEditActivity editActivity = (VideoEditActivity) activity;
                editActivity.mDataBinding.tvCurrentTime.setText(editActivity.getString(R.string.time_zero));
                editActivity.mDataBinding.tvTotalTime.setText("/" + TimeUtil.getMmss(VideoEditActivity.getVideoLength(editActivity)));
                editActivity.mDataBinding.ivPlay.setImageResource(R.drawable.ic_paused);
                // Seeks to 1 ms rather than 0 and stops the timer, leaving the time label at zero
                // and the full length shown.
                player.seekTo(1);
                VideoEditActivity.stopTimer(editActivity);
                return;

            case 1: // VideoJointActivity
                VideoJointActivity jointActivity = (VideoJointActivity) activity;
                // When the finished clip is the last one, playback wraps: with three paths and
                // oldPos 2, oldPos becomes 0 and the first path is loaded with the UI reset.
                // Otherwise oldPos 1 becomes 2 and the player is refreshed.
                if (VideoJointActivity.getOldPos(jointActivity) == VideoJointActivity.listPath.size() - 1) {
                    VideoJointActivity.setOldPos(jointActivity, 0);
                    jointActivity.mDataBinding.tvCurrentTime.setText(jointActivity.getString(R.string.time_zero));
                    jointActivity.mDataBinding.tvTotalTime.setText("/" + TimeUtil.getMmss(VideoJointActivity.getVideoLength(jointActivity)));
                    jointActivity.mDataBinding.ivPlay.setImageResource(R.drawable.ic_paused);
                    jointActivity.mDataBinding.videoView.setVideoPath(VideoJointActivity.listPath.get(VideoJointActivity.getOldPos(jointActivity)));
                    VideoJointActivity.stopUpdatingTime(jointActivity);
                    VideoJointActivity.refreshPlayer(jointActivity);
                    return;
                }
                VideoJointActivity.stopUpdatingTime(jointActivity);
                VideoJointActivity.setOldPos(jointActivity, VideoJointActivity.getOldPos(jointActivity) + 1);
                VideoJointActivity.refreshPlayer(jointActivity);
                return;

            case 2: // VideoZipActivity
                VideoZipActivity zipActivity = (VideoZipActivity) activity;
                zipActivity.mDataBinding.ivPlay.setVisibility(View.VISIBLE);
                player.seekTo(1);
                return;

            default: // AudioPlayerActivity
                AudioPlayerActivity playerActivity = (AudioPlayerActivity) activity;
                // The audio player rewinds to 0, not 1, before its play state is set to false.
                player.seekTo(0);
                playerActivity.playStateChange(false);
                return;
        }
    }
}

/*
 * When playback completes, seeks the player back to 1 ms; both kinds do the same, so kind has no
 * effect on behaviour. It never calls start itself.
 */
package app.camera.callbacks;

import android.media.MediaPlayer;

public final class LoopOnCompletionListener implements MediaPlayer.OnCompletionListener {

    public final int kind;

    public LoopOnCompletionListener(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onCompletion(MediaPlayer mediaPlayer) {
        switch (kind) {
            case 0:
                mediaPlayer.seekTo(1);
                break;
            default:
                mediaPlayer.seekTo(1);
                break;
        }
    }

}

/*
 * Resizes overlays to match a view whenever its layout changes: kind 0 fits the two sticker views
 * of VideoEditActivity to the new bounds, and any other kind fits the cut frame of a
 * VideoPlayFragment around its video view.
 */
package app.camera.callbacks;

import android.view.View;
import android.widget.RelativeLayout;

import com.stark.ve.VideoPlayFragment;

import flc.ast.activity.VideoEditActivity;

public final class LayoutChangeListener implements View.OnLayoutChangeListener {

    public final int kind;
    public final Object target;

    public LayoutChangeListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        switch (kind) {
            case 0: {
                VideoEditActivity activity = (VideoEditActivity) target;
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) activity.mDataBinding.stickerView.getLayoutParams();
                // One params object is given to both sticker views, so they always get the same
                // size; e.g. bounds 0..1080 across and 200..808 down give 1080x608.
                params.width = right - left;
                params.height = bottom - top;
                activity.mDataBinding.textStickerView.setLayoutParams(params);
                activity.mDataBinding.stickerView.setLayoutParams(params);
                break;
            }
            default: {
                VideoPlayFragment fragment = (VideoPlayFragment) target;
                // Margins change only while the cut view is shown; otherwise the layout change is
                // ignored.
                if (fragment.showCutView) {
                    View videoView = fragment.mVideoView;
                    int videoLeft = videoView.getLeft();
                    int videoTop = videoView.getTop();
                    // Right and bottom margins are measured in from the parent's far edges; e.g. a
                    // parent 1080 wide and a video right edge at 1000 give a right margin of 80.
                    int videoRight = ((View) videoView.getParent()).getWidth() - videoView.getRight();
                    int videoBottom = ((View) videoView.getParent()).getHeight() - videoView.getBottom();
                    fragment.mDataBinding.cutView.setMargin(videoLeft, videoTop, videoRight, videoBottom);
                }
                break;
            }
        }
    }
}

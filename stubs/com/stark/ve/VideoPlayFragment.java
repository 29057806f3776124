// Stand-in for the maker's SDK page com.stark.ve.VideoPlayFragment (plain; no screen of this app
// uses it).
package com.stark.ve;

import android.view.View;

import com.stark.ve.databinding.FragmentVeVideoPlayBinding;

import stark.common.basic.base.BaseNoModelFragment;

public abstract class VideoPlayFragment extends BaseNoModelFragment<FragmentVeVideoPlayBinding> {
    public boolean showCutView;
    public View mVideoView;

    public boolean isPlaying() {
        return false;
    }

    public void play() {
    }

    public void pause() {
    }
}

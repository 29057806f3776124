// Stand-in for the maker's SDK screen com.stark.ve.audio.AudioPlayerActivity (plain; no screen of
// this app uses it).
package com.stark.ve.audio;

import androidx.databinding.ViewDataBinding;

import stark.common.basic.base.BaseNoModelActivity;

public abstract class AudioPlayerActivity extends BaseNoModelActivity<ViewDataBinding> {
    public void playStateChange(boolean playing) {
    }
}

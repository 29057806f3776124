/*
 * Reads the metadata of FormatFragment's static videoPath in the background step and stores its
 * bitrate back into the fragment. doBackground emits the metadata object, and accept then receives
 * it.
 */
package ui.callbacks;

import flc.ast.fragment.FormatFragment;

import io.reactivex.rxjava3.core.ObservableEmitter;

import stark.common.basic.media.MediaMetadataInfo;
import stark.common.basic.utils.MediaUtil;
import stark.common.basic.utils.RxUtil;

public final class BitrateTask implements RxUtil.Callback {

    public final FormatFragment fragment;

    public BitrateTask(FormatFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void accept(Object obj) {
        MediaMetadataInfo mediaMetadataInfo = (MediaMetadataInfo) obj;
        // A null result leaves the fragment's stored bitrate unchanged.
        if (mediaMetadataInfo != null) {
            FormatFragment.setOriVideoBitrate(fragment, mediaMetadataInfo.getBitrate());
        }
    }

    @Override
    public final void doBackground(ObservableEmitter obsEmtr) {
        // videoPath is static, so this reads whatever path was set last, not a value captured when
        // the task was built.
        obsEmtr.onNext(MediaUtil.getMediaMetadataInfo(FormatFragment.videoPath));
    }

}

/*
 * Loads videos for the picker in the background by emitting MediaLoader's type-2 result directly.
 * It then fills the adapter and shows the list, or hides the list when the result is null or
 * empty.
 */
package app.camera.callbacks;

import android.view.View;

import flc.ast.activity.SelVideoActivity;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.List;

import stark.common.basic.utils.RxUtil;

import support.MediaLoader;

public final class VideoLoadCallback implements RxUtil.Callback {

    public final SelVideoActivity activity;

    public VideoLoadCallback(SelVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void accept(Object o) {
        List list = (List) o;
        if (list != null && list.size() > 0) {
            SelVideoActivity.getVideoAdapter(activity).setList(list);
            activity.mDataBinding.videoList.setVisibility(View.VISIBLE);
            return;
        }
        // A null or empty result only hides the list; the adapter keeps its earlier items.
        activity.mDataBinding.videoList.setVisibility(View.GONE);
    }

    @Override
    public final void doBackground(ObservableEmitter emitter) {
        emitter.onNext(MediaLoader.query(activity.mContext, 2));
    }

}

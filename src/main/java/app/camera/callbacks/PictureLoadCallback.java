/*
 * Loads picture media for the picker in the background and shows it: doBackground queries
 * MediaLoader with type 1 and emits a fresh list, and accept fills the adapter and shows the list,
 * or hides the list when nothing was found.
 */
package app.camera.callbacks;

import android.view.View;

import flc.ast.activity.SelPictureActivity;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.ArrayList;
import java.util.List;

import stark.common.basic.utils.RxUtil;

import support.MediaLoader;

public final class PictureLoadCallback implements RxUtil.Callback {

    public final SelPictureActivity activity;

    public PictureLoadCallback(SelPictureActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void accept(Object o) {
        List list = (List) o;
        if (list.size() > 0) {
            SelPictureActivity.getPictureAdapter(activity).setList(list);
            activity.mDataBinding.pictureList.setVisibility(View.VISIBLE);
        } else {
            // An empty result hides the list but leaves the adapter's earlier items in place.
            activity.mDataBinding.pictureList.setVisibility(View.GONE);
        }
    }

    @Override
    public final void doBackground(ObservableEmitter emitter) {
        ArrayList arrayList = new ArrayList();
        ArrayList media = MediaLoader.query(activity.mContext, 1);
        if (media.size() > 0) {
            arrayList.addAll(media);
        }
        emitter.onNext(arrayList);
    }

}

/*
 * One class stands in for several callback interfaces, each method routing to a static helper on
 * the object held in target. Only attachCompleter looks at kind; every other method casts target
 * to one fixed type, so an instance works only for the interface that matches the target it was
 * built with.
 */
package app.camera.callbacks;

import actions.ActionHandler;

import android.media.MediaPlayer;
import android.view.View;

import androidx.camera.core.impl.CameraRepository;
import androidx.camera.core.impl.DeferrableSurface;
import androidx.camera.core.impl.utils.futures.Futures;
import androidx.concurrent.futures.CallbackToFutureAdapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.stark.camera.kit.BaseCameraActivity;
import com.stark.camera.kit.height.AltimeterHelpDialog;
import com.stark.picselect.activity.PictureSelectActivity;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import listeners.ResultListener;

import stark.common.basic.media.audio.AudioPlayerImpl;
import stark.common.basic.utils.PermissionUtil;

public final class MultiCallbackAdapter implements
        ResultListener,
        ActionHandler,
        CallbackToFutureAdapter.Resolver,
        PermissionUtil.ISimpleCallback,
        OnItemChildClickListener,
        ObservableOnSubscribe,
        AudioPlayerImpl.ISourceLoader {

    /**
     * Read only by attachCompleter: 2 selects CameraRepository, 3 selects DeferrableSurface, and
     * any other value takes the Futures path.
     */
    public final int kind;
    public final Object target;

    public MultiCallbackAdapter(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        switch (kind) {
            case 2:
                // A target that does not match the kind throws ClassCastException here; otherwise
                // the helper's return value is passed straight back.
                return CameraRepository.b((CameraRepository) target, completer);
            case 3:
                return DeferrableSurface.a((DeferrableSurface) target, completer);
            default:
                return Futures.a((z.a_2) target, completer);
        }
    }

    @Override
    public void onGranted(boolean all) {
        BaseCameraActivity.handlePermissionGranted((BaseCameraActivity) target, all);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int pos) {
        AltimeterHelpDialog.handleItemChildClick((AltimeterHelpDialog) target, adapter, view, pos);
    }

    @Override
    public void onLoadSource(MediaPlayer mediaPlayer) {
        // Here target is a String, passed with the player to the static loader.
        AudioPlayerImpl.loadSource((String) target, mediaPlayer);
    }

    @Override
    public void subscribe(ObservableEmitter observableEmitter) {
        PictureSelectActivity.loadMedia((PictureSelectActivity) target, observableEmitter);
    }
}

/*
 * Holds the home screen's views as final fields: one FrameLayout container and four tab TextViews,
 * each assigned once by the constructor.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityHomeBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout flContainer;
    @NonNull
    public final TextView tvTabAlbum;
    @NonNull
    public final TextView tvTabCamera;
    @NonNull
    public final TextView tvTabFormat;
    @NonNull
    public final TextView tvTabVideo;

    public ActivityHomeBinding(DataBindingComponent _bindingComponent, View _root, FrameLayout flContainer,
            TextView tvTabAlbum, TextView tvTabCamera, TextView tvTabFormat, TextView tvTabVideo) {
        // No observable local fields are registered, so field-change callbacks never fire for this
        // layout.
        super((Object) _bindingComponent, _root, 0);
        this.flContainer = flContainer;
        this.tvTabAlbum = tvTabAlbum;
        this.tvTabCamera = tvTabCamera;
        this.tvTabFormat = tvTabFormat;
        this.tvTabVideo = tvTabVideo;
    }
}

/*
 * Holds non-null references to coverImage, a MyFullScreen view named fullScreen, shareImage and
 * bottomLayout from one layout, filled by the constructor.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import flc.ast.utils.MyFullScreen;

public abstract class ActivityShootFinishBinding extends ViewDataBinding {
    @NonNull
    public final ImageView coverImage;
    @NonNull
    public final MyFullScreen fullScreen;
    @NonNull
    public final ImageView shareImage;
    @NonNull
    public final LinearLayout bottomLayout;

    public ActivityShootFinishBinding(DataBindingComponent _bindingComponent, View _root
        , ImageView coverImage
        , MyFullScreen fullScreen
        , ImageView shareImage
        , LinearLayout bottomLayout
    ) {
        // Declares zero observable fields to ViewDataBinding, so field-change tracking has nothing
        // to watch; each view is then stored exactly as given.
        super((Object) _bindingComponent, _root, 0);
        this.coverImage = coverImage;
        this.fullScreen = fullScreen;
        this.shareImage = shareImage;
        this.bottomLayout = bottomLayout;
    }

}

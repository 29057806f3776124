/*
 * Holds non-null references to a zoomable ImageViewTouch named photoView and an ImageView named
 * backView from one layout.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.stark.imgedit.view.imagezoom.ImageViewTouch;

public abstract class ActivityLookImgBinding extends ViewDataBinding {
    @NonNull
    public final ImageViewTouch photoView;
    @NonNull
    public final ImageView backView;

    public ActivityLookImgBinding(DataBindingComponent _bindingComponent, View _root
        , ImageViewTouch photoView
        , ImageView backView
    ) {
        // Passes 0 observable fields to ViewDataBinding, then keeps both views for callers and the
        // generated subclass.
        super((Object) _bindingComponent, _root, 0);
        this.photoView = photoView;
        this.backView = backView;
    }

}

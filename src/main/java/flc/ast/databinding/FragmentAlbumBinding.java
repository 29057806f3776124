/*
 * Holds typed references to the layout's four views (two event containers, an image view and a
 * recycler view), so subclasses and callers can reach them without lookups.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkEvent1Container;
import stark.common.basic.view.container.StkRecycleView;

public abstract class FragmentAlbumBinding extends ViewDataBinding {

    public final StkEvent1Container firstContainer;

    public final StkEvent1Container secondContainer;

    public final ImageView imageView;

    public final StkRecycleView recycleView;

    public FragmentAlbumBinding(DataBindingComponent bindingComponent, View root, StkEvent1Container firstContainer, StkEvent1Container secondContainer, ImageView imageView, StkRecycleView recycleView) {
        // The 0 tells ViewDataBinding that this binding observes no local fields.
        super((Object) bindingComponent, root, 0);

        this.firstContainer = firstContainer;
        this.secondContainer = secondContainer;
        this.imageView = imageView;
        this.recycleView = recycleView;
    }

}

/*
 * Abstract binding holding the album screen's views: a back image, a StkRecycleView list and three
 * TextViews, each stored once by the constructor for the subclass and its screen.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkRecycleView;

public abstract class ActivityMyAlbumBinding extends ViewDataBinding {
    public final ImageView ivBack;
    public final StkRecycleView rvAlbum;
    public final TextView tvDelete;
    public final TextView tvEdit;
    public final TextView tvTitle;

    public ActivityMyAlbumBinding(DataBindingComponent _bindingComponent, View _root
        , ImageView ivBack
        , StkRecycleView rvAlbum
        , TextView tvDelete
        , TextView tvEdit
        , TextView tvTitle
    ) {
        // Zero observed local fields are registered with ViewDataBinding.
        super((Object) _bindingComponent, _root, 0);
        this.ivBack = ivBack;
        this.rvAlbum = rvAlbum;
        this.tvDelete = tvDelete;
        this.tvEdit = tvEdit;
        this.tvTitle = tvTitle;
    }
}

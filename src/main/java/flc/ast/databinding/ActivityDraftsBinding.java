/*
 * Holds typed, non-null references to three views of one layout, backImage, contentLayout and
 * draftList, for a generated subclass to bind.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkRecycleView;

public abstract class ActivityDraftsBinding extends ViewDataBinding {
    @NonNull
    public final ImageView backImage;
    @NonNull
    public final LinearLayout contentLayout;
    @NonNull
    public final StkRecycleView draftList;

    public ActivityDraftsBinding(DataBindingComponent _bindingComponent, View _root
        , ImageView backImage
        , LinearLayout contentLayout
        , StkRecycleView draftList
    ) {
        // The trailing 0 tells ViewDataBinding that no observable fields are tracked, so the
        // subclass never has field-change callbacks to handle; each view is then stored as given.
        super((Object) _bindingComponent, _root, 0);
        this.backImage = backImage;
        this.contentLayout = contentLayout;
        this.draftList = draftList;
    }

}

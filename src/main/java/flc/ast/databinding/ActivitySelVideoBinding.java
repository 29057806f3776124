/*
 * Abstract binding for the video-selection screen; its only view is the videoList RecyclerView,
 * set once by the constructor and marked non-null.
 */
package flc.ast.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ActivitySelVideoBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView videoList;

    public ActivitySelVideoBinding(DataBindingComponent _bindingComponent, View _root
        , RecyclerView videoList
    ) {
        // The 0 is the count of observed local fields; this layout has none.
        super((Object) _bindingComponent, _root, 0);
        // The single field is final, so it must be assigned exactly here.
        this.videoList = videoList;
    }

}

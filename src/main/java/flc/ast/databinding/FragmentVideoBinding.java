package flc.ast.databinding;

import android.view.View;
import android.widget.GridLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds the views of the video tools page: the grid of tool entries, the empty-drafts hint and the
 * drafts list.
 */
public abstract class FragmentVideoBinding extends ViewDataBinding {

    public final GridLayout toolGrid;

    public final TextView tvNoDraft;

    public final RecyclerView videoDraftList;

    public FragmentVideoBinding(DataBindingComponent bindingComponent, View root, GridLayout toolGrid, TextView tvNoDraft, RecyclerView videoDraftList) {
        // The final 0 tells the base class there are no observable fields to track.
        super((Object) bindingComponent, root, 0);

        this.toolGrid = toolGrid;
        this.tvNoDraft = tvNoDraft;
        this.videoDraftList = videoDraftList;
    }

}

/*
 * Abstract binding for the picture-selection screen, exposing a RecyclerView list and a confirm
 * TextView that the constructor stores once.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ActivitySelPictureBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView pictureList;
    @NonNull
    public final TextView confirm;

    public ActivitySelPictureBinding(DataBindingComponent _bindingComponent, View _root, RecyclerView pictureList,
            TextView confirm) {
        // Passes 0 as the local field count, so ViewDataBinding observes nothing for this layout.
        super((Object) _bindingComponent, _root, 0);
        this.pictureList = pictureList;
        this.confirm = confirm;
    }
}

/*
 * Concrete picture-selection binding that hands both views to ActivitySelPictureBinding and leaves
 * every lifecycle method without effect, as the layout binds no variables.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

public class ActivitySelPictureBindingImpl extends ActivitySelPictureBinding {

    public ActivitySelPictureBindingImpl(DataBindingComponent bindingComponent, View root, RecyclerView pictureList,
            TextView confirm) {
        super(bindingComponent, root, pictureList, confirm);
    }

    @Override
    public final void invalidateAll() {
        // Requests a rebind without marking anything dirty, so hasPendingBindings stays false.
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        // Every variable id is accepted and its value dropped.
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
    }
}

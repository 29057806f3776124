/*
 * Concrete home-screen binding that forwards its views to ActivityHomeBinding and implements the
 * binding lifecycle as no-ops, since the layout has no variables.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public class ActivityHomeBindingImpl extends ActivityHomeBinding {

    public ActivityHomeBindingImpl(DataBindingComponent bindingComponent, View root, FrameLayout flContainer,
            TextView tvTabAlbum, TextView tvTabCamera, TextView tvTabFormat, TextView tvTabVideo) {
        super(bindingComponent, root, flContainer, tvTabAlbum, tvTabCamera, tvTabFormat, tvTabVideo);
    }

    @Override
    public final void invalidateAll() {
        // Only schedules a rebind through the base class; no flag is set, so hasPendingBindings
        // still answers false afterwards.
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for any variable id and keeps nothing.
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

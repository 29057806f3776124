/*
 * Concrete binding for the video tools page that keeps one dirty value, dirtyFlags: invalidateAll
 * sets it to 1 and asks for a rebind, hasPendingBindings reports whether it is nonzero, and
 * executeBindings resets it to 0. Variables and field changes are ignored, since the page binds no
 * data.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.GridLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import flc.ast.R;

public class FragmentVideoBindingImpl extends FragmentVideoBinding {

    // Maps view ids of the layout to their binding indices.
    public static final SparseIntArray viewIndexMap;

    /**
     * Nonzero means a rebind is pending. It is only touched under this object's lock.
     */
    public long dirtyFlags;

    static {
        viewIndexMap = new SparseIntArray();
        // toolGrid, tvNoDraft and videoDraftList get indices 1, 2 and 3 in layout order.
        viewIndexMap.put(R.id.toolGrid, 1);
        viewIndexMap.put(R.id.tvNoDraft, 2);
        viewIndexMap.put(R.id.videoDraftList, 3);
    }

    public FragmentVideoBindingImpl(DataBindingComponent bindingComponent, View root, GridLayout toolGrid,
                                    TextView tvNoDraft, RecyclerView videoDraftList) {
        super(bindingComponent, root, toolGrid, tvNoDraft, videoDraftList);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Read inside the lock so a concurrent invalidateAll or executeBindings is seen whole.
            if (dirtyFlags == 0) {
                return false;
            }
            return true;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Example: before this call hasPendingBindings returns false; after it, true until
            // executeBindings runs.
            dirtyFlags = 1;
        }
        // The rebind request is made after the lock is released.
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Returns true for any id and keeps nothing.
        return true;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Clearing is the whole pass, as the layout binds no values; the next
            // hasPendingBindings then returns false.
            dirtyFlags = 0;
        }
    }
}

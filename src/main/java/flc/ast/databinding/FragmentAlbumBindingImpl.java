/*
 * Concrete binding for the same four views as FragmentAlbumBinding, which it passes through
 * unchanged while tracking a single pending-rebind flag. invalidateAll marks the flag and requests
 * a rebind, and executeBindings clears it. Because there are no variables or observed fields, the
 * rebind itself updates nothing.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;

import stark.common.basic.view.container.StkEvent1Container;
import stark.common.basic.view.container.StkRecycleView;

public class FragmentAlbumBindingImpl extends FragmentAlbumBinding {

    // Maps view ids of the layout to their binding indices.
    public static final SparseIntArray viewIndexMap;

    /**
     * 0 means no rebind is pending. Every access in this class holds the instance lock.
     */
    public long dirtyFlags;

    static {
        viewIndexMap = new SparseIntArray();
        viewIndexMap.put(2131362007, 1);
        viewIndexMap.put(2131362303, 2);
        viewIndexMap.put(2131362008, 3);
        viewIndexMap.put(2131363349, 4);
    }

    public FragmentAlbumBindingImpl(DataBindingComponent bindingComponent, View root, StkEvent1Container firstContainer,
                                    StkEvent1Container secondContainer, ImageView imageView, StkRecycleView recycleView) {
        super(bindingComponent, root, firstContainer, secondContainer, imageView, recycleView);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags == 0) {
                return false;
            }
            return true;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        // The rebind is requested outside the lock, so the monitor is released first.
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Accepts any variable id and discards the value.
        return true;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // No view is updated here, so clearing the flag is the whole rebind.
            dirtyFlags = 0;
        }
    }
}

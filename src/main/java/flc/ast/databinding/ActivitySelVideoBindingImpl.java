/*
 * Concrete select-video binding that keeps one dirty value, mDirtyFlags. invalidateAll sets it to
 * 1 and requests a rebind, hasPendingBindings reports whether it is nonzero, and executeBindings
 * resets it to 0; all three touch it inside synchronized(this).
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import flc.ast.R;

public class ActivitySelVideoBindingImpl extends ActivitySelVideoBinding  {

    public static final SparseIntArray sViewsWithIds;
    // view ids mapped to their binding index
    static {
        sViewsWithIds = new SparseIntArray();
        // The layout's videoList id gets index 1.
        sViewsWithIds.put(R.id.videoList, 1);
    }

    public ActivitySelVideoBindingImpl(DataBindingComponent bindingComponent, View root, RecyclerView videoList) {
        super(bindingComponent, root, videoList);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // A long write is not guaranteed atomic in Java, so every read and write of
                // mDirtyFlags happens inside synchronized(this), pairing with hasPendingBindings
                // and executeBindings.
                mDirtyFlags = 0x1L;
        }
        // Called outside the lock; the pass it schedules runs executeBindings, which clears the
        // flag.
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Example: after invalidateAll the value is 1, so this returns true until
            // executeBindings sets it back to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any variable id is accepted and ignored, since this layout declares no variables.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // No variables are bound, so a pass only resets the flags.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags;
}

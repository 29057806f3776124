/*
 * Concrete binding for the backImage, contentLayout and draftList views with no variables or
 * expressions, so its whole binding cycle is one dirty flag. invalidateAll sets it and requests a
 * rebind, hasPendingBindings reads it, and executeBindings clears it, each under the instance
 * lock.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import stark.common.basic.view.container.StkRecycleView;

public class ActivityDraftsBindingImpl extends ActivityDraftsBinding  {

    public static final SparseIntArray sViewsWithIds;
    // view ids mapped to their binding index
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131362305, 1);
        sViewsWithIds.put(2131363126, 2);
        sViewsWithIds.put(2131363444, 3);
    }

    public ActivityDraftsBindingImpl(DataBindingComponent bindingComponent, View root, ImageView backImage,
            LinearLayout contentLayout, StkRecycleView draftList) {
        super(bindingComponent, root, backImage, contentLayout, draftList);
    }

    /**
     * Assigns rather than ORs the bit, since 0x1 is the only flag this class uses; the lock is
     * released before requestRebind runs.
     */
    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Accepts any id, stores nothing and returns true.
     */
    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    /**
     * There is nothing to write into the views, so clearing the flag under the lock is all the
     * work.
     */
    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags;
}

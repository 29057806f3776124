/*
 * Concrete binding for photoView and backView that binds no variables, so its cycle is a single
 * dirty flag: invalidateAll sets it and requests a rebind, executeBindings clears it, and
 * hasPendingBindings reports it. The static table assigns the two views indexes 1 and 2.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.stark.imgedit.view.imagezoom.ImageViewTouch;

public class ActivityLookImgBindingImpl extends ActivityLookImgBinding  {

    public static final SparseIntArray sViewsWithIds;
    // view ids mapped to their binding index
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131362334, 1);
        sViewsWithIds.put(2131362281, 2);
    }

    public ActivityLookImgBindingImpl(DataBindingComponent bindingComponent, View root, ImageViewTouch photoView,
            ImageView backView) {
        super(bindingComponent, root, photoView, backView);
    }

    /**
     * Bit 0x1 is the only flag used, so plain assignment suffices; requestRebind runs after the
     * lock is released.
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
     * Returns true for every id without keeping the object.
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
     * Clears the flag under the same lock hasPendingBindings reads, so it reports false
     * afterwards.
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

/*
 * Concrete binding for coverImage, fullScreen, shareImage and bottomLayout that binds no variables
 * or expressions. Its only state is a dirty flag: invalidateAll sets it and requests a rebind,
 * hasPendingBindings tests it, and executeBindings clears it, all under the instance lock.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import flc.ast.utils.MyFullScreen;

public class ActivityShootFinishBindingImpl extends ActivityShootFinishBinding  {

    public static final SparseIntArray sViewsWithIds;
    // view ids mapped to their binding index
    static {
        // Indexes run 1 to 4; id 2131362305 also appears in ActivityDraftsBindingImpl's table,
        // which is no clash because each class keeps its own static map.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131362294, 1);
        sViewsWithIds.put(2131362295, 2);
        sViewsWithIds.put(2131362305, 3);
        sViewsWithIds.put(2131363131, 4);
    }

    public ActivityShootFinishBindingImpl(DataBindingComponent bindingComponent, View root, ImageView coverImage,
            MyFullScreen fullScreen, ImageView shareImage, LinearLayout bottomLayout) {
        super(bindingComponent, root, coverImage, fullScreen, shareImage, bottomLayout);
    }

    /**
     * Plain assignment of 0x1 is enough, as no other bit is used, and the rebind request happens
     * after the lock is let go.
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
     * Any id is accepted and nothing is stored.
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


    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags;
}

/*
 * Concrete binding for a layout with an ImageView, a StkRecycleView and three TextViews, forwarded
 * unchanged to ActivityMyAlbumBinding. No variables or expressions are bound, so the only state is
 * one dirty flag written by invalidateAll, read by hasPendingBindings and cleared by
 * executeBindings, each under the instance lock. The static table gives five view ids the binding
 * indexes 1 to 5.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import stark.common.basic.view.container.StkRecycleView;

public class ActivityMyAlbumBindingImpl extends ActivityMyAlbumBinding  {

    public static final SparseIntArray sViewsWithIds;
    // view ids mapped to their binding index
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131362338, 1);
        sViewsWithIds.put(2131363648, 2);
        sViewsWithIds.put(2131363647, 3);
        sViewsWithIds.put(2131363350, 4);
        sViewsWithIds.put(2131363646, 5);
    }

    /**
     * Arguments are passed in the same order as received, so the superclass parameter order must
     * stay in step with this list.
     */
    public ActivityMyAlbumBindingImpl(DataBindingComponent bindingComponent, View root, ImageView imageView,
            StkRecycleView recycleView, TextView textView1, TextView textView2, TextView textView3) {
        super(bindingComponent, root, imageView, recycleView, textView1, textView2, textView3);
    }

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
     * Reports success for any id while storing nothing, so no view changes.
     */
    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    /**
     * No observable fields are registered, so there is never a change to handle.
     */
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

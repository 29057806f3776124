/*
 * Concrete binding for a layout of image, layout, StkRecycleView, TextView and MyFullScreen views,
 * forwarded to ActivityVideoJointBinding. It binds no variables or expressions; its only state is
 * a dirty flag set by invalidateAll, read by hasPendingBindings and cleared by executeBindings,
 * each under the instance lock.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import flc.ast.utils.MyFullScreen;

import stark.common.basic.view.container.StkRecycleView;

public class ActivityVideoJointBindingImpl extends ActivityVideoJointBinding  {

    public static final SparseIntArray sViewsWithIds;
    // view ids mapped to their binding index
    static {
        // Entries 1 to 9 reuse ids from ActivityVideoEditBindingImpl's table, where from the third
        // entry on they sit one index higher; each class keeps its own map, so the numbers do not
        // interfere.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131362370, 1);
        sViewsWithIds.put(2131362373, 2);
        sViewsWithIds.put(2131363901, 3);
        sViewsWithIds.put(2131363884, 4);
        sViewsWithIds.put(2131362367, 5);
        sViewsWithIds.put(2131363682, 6);
        sViewsWithIds.put(2131363683, 7);
        sViewsWithIds.put(2131362364, 8);
        sViewsWithIds.put(2131362333, 9);
        sViewsWithIds.put(2131363452, 10);
        sViewsWithIds.put(2131362335, 11);
        sViewsWithIds.put(2131362336, 12);
    }

    /**
     * Passes the ten views on in the received order; several share a type, so a swap would compile
     * yet bind the wrong widget.
     */
    public ActivityVideoJointBindingImpl(DataBindingComponent bindingComponent, View root, ImageView imageView1,
            LinearLayout linearLayout1, LinearLayout linearLayout2, ImageView imageView2, ImageView imageView3,
            ImageView imageView4, StkRecycleView recycleView, TextView textView1, TextView textView2,
            MyFullScreen fullScreen) {
        super(bindingComponent, root, imageView1, linearLayout1, linearLayout2, imageView2, imageView3, imageView4,
                recycleView, textView1, textView2, fullScreen);
    }

    /**
     * Assigns 0x1 since it is the sole flag, then requests a rebind outside the lock.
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
     * Any variable id is accepted and discarded.
     */
    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    /**
     * Returns false for every field, as none are observed here.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    /**
     * Only resets the flag; no view is written.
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

/*
 * Backs a layout binding whose only state is the dirtyFlags word. invalidateAll sets it to 1 and
 * requests a rebind, executeBindings clears it to 0, and hasPendingBindings reports whether it is
 * nonzero. No variables or observable fields are tracked, so setVariable and onFieldChange do
 * nothing with their arguments, and a rebind changes no view. The constructor passes its 27 views
 * to the base class unchanged and in the order it receives them.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import flc.ast.utils.MyFullScreen;

public class ActivityVideoZipBindingImpl extends ActivityVideoZipBinding {

    // Maps view ids of the layout to their binding indices.
    public static final SparseIntArray viewIndexMap;

    /**
     * Zero means there is nothing to rebind, and any nonzero value means a rebind is pending. The
     * methods below only read or write it inside synchronized (this) blocks.
     */
    public long dirtyFlags;

    static {
        viewIndexMap = new SparseIntArray();
        viewIndexMap.put(2131362305, 1);
        viewIndexMap.put(2131363133, 2);
        viewIndexMap.put(2131363901, 3);
        viewIndexMap.put(2131362372, 4);
        viewIndexMap.put(2131363108, 5);
        viewIndexMap.put(2131363610, 6);
        viewIndexMap.put(2131363611, 7);
        viewIndexMap.put(2131363109, 8);
        viewIndexMap.put(2131363612, 9);
        viewIndexMap.put(2131363613, 10);
        viewIndexMap.put(2131363110, 11);
        viewIndexMap.put(2131363614, 12);
        viewIndexMap.put(2131363615, 13);
        viewIndexMap.put(2131363111, 14);
        viewIndexMap.put(2131363616, 15);
        viewIndexMap.put(2131363617, 16);
        viewIndexMap.put(2131363116, 17);
        viewIndexMap.put(2131363624, 18);
        viewIndexMap.put(2131363117, 19);
        viewIndexMap.put(2131363625, 20);
        viewIndexMap.put(2131363118, 21);
        viewIndexMap.put(2131363626, 22);
        viewIndexMap.put(2131363119, 23);
        viewIndexMap.put(2131363627, 24);
        viewIndexMap.put(2131363120, 25);
        viewIndexMap.put(2131363628, 26);
        viewIndexMap.put(2131363137, 27);
    }

    /**
     * Each view is forwarded by position, so the order of these arguments must match the base
     * constructor's parameter order.
     */
    public ActivityVideoZipBindingImpl(DataBindingComponent bindingComponent, View root, ImageView imageView1, ImageView imageView2, LinearLayout layout1, LinearLayout layout2, LinearLayout layout3, LinearLayout layout4, LinearLayout layout5, LinearLayout layout6, LinearLayout layout7, LinearLayout layout8, LinearLayout layout9, LinearLayout layout10, LinearLayout layout11, TextView textView1, TextView textView2, TextView textView3, TextView textView4, TextView textView5, TextView textView6, TextView textView7, TextView textView8, TextView textView9, TextView textView10, TextView textView11, TextView textView12, TextView textView13, MyFullScreen fullScreen) {
        super(bindingComponent, root, imageView1, imageView2, layout1, layout2, layout3, layout4, layout5, layout6, layout7, layout8, layout9, layout10, layout11, textView1, textView2, textView3, textView4, textView5, textView6, textView7, textView8, textView9, textView10, textView11, textView12, textView13, fullScreen);
    }

    @Override
    public final boolean hasPendingBindings() {
        // Locking on this keeps the read consistent with writes made by invalidateAll and
        // executeBindings on other threads.
        synchronized (this) {
            if (this.dirtyFlags == 0) {
                return false;
            }
            return true;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Storing 1 is enough because there is a single flag to track.
            this.dirtyFlags = 1;
        }
        // This runs after the lock is released, so the monitor is not held while the rebind is
        // scheduled.
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no change is ever reported.
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Returns true for any id and drops the value, so nothing is stored.
        return true;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // This only clears the pending flag and updates no view. After it runs,
            // hasPendingBindings returns false until the next invalidateAll.
            this.dirtyFlags = 0;
        }
    }
}

/*
 * Concrete binding for a layout built around a CameraView, with six image views, two linear
 * layouts, a relative layout, a recycler view and eight text views, all handed to the base class
 * as received. Its one piece of state is dirtyFlags. invalidateAll sets it to 1 and requests a
 * rebind, executeBindings resets it to 0, and hasPendingBindings reports whether it is nonzero. No
 * variables or observable fields exist, so a rebind leaves every view unchanged.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.otaliastudios.cameraview.CameraView;

import stark.common.basic.view.container.StkRecycleView;

public class FragmentCameraBindingImpl extends FragmentCameraBinding {

    // Maps view ids of the layout to their binding indices.
    public static final SparseIntArray viewIndexMap;

    /**
     * Nonzero while a rebind is pending. Every access in this class holds the instance lock.
     */
    public long dirtyFlags;

    static {
        viewIndexMap = new SparseIntArray();
        viewIndexMap.put(2131361954, 1);
        viewIndexMap.put(2131362311, 2);
        viewIndexMap.put(2131363571, 3);
        viewIndexMap.put(2131363320, 4);
        viewIndexMap.put(2131363641, 5);
        viewIndexMap.put(2131363639, 6);
        viewIndexMap.put(2131363640, 7);
        viewIndexMap.put(2131363642, 8);
        viewIndexMap.put(2131363572, 9);
        viewIndexMap.put(2131363134, 10);
        viewIndexMap.put(2131363675, 11);
        viewIndexMap.put(2131363676, 12);
        viewIndexMap.put(2131362310, 13);
        viewIndexMap.put(2131362307, 14);
        viewIndexMap.put(2131362362, 15);
        viewIndexMap.put(2131362308, 16);
        viewIndexMap.put(2131362309, 17);
        viewIndexMap.put(2131363114, 18);
        viewIndexMap.put(2131362324, 19);
        viewIndexMap.put(2131363446, 20);
    }

    public FragmentCameraBindingImpl(DataBindingComponent bindingComponent, View root, CameraView cameraView, ImageView imageView1, ImageView imageView2, ImageView imageView3, ImageView imageView4, ImageView imageView5, ImageView imageView6, LinearLayout layout1, LinearLayout layout2, RelativeLayout relativeLayout, StkRecycleView recycleView, TextView textView1, TextView textView2, TextView textView3, TextView textView4, TextView textView5, TextView textView6, TextView textView7, TextView textView8) {
        super(bindingComponent, root, cameraView, imageView1, imageView2, imageView3, imageView4, imageView5, imageView6, layout1, layout2, relativeLayout, recycleView, textView1, textView2, textView3, textView4, textView5, textView6, textView7, textView8);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags == 0) {
                // For example, right after invalidateAll the flag is 1 and this returns true.
                // After executeBindings it is 0 and this returns false.
                return false;
            }
            return true;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        // This runs after the synchronized block ends, so the rebind is never scheduled while the
        // lock is held.
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so there is never a change to report.
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Any id is accepted and the value is ignored.
        return true;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // The rebind does no view work, so resetting the flag is all it does.
            this.dirtyFlags = 0;
        }
    }
}

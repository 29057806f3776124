/*
 * Concrete binding whose constructor passes two event containers, three image views, five linear
 * layouts, six text views and a MyFullScreen straight to the base class. dirtyFlags is the only
 * state: invalidateAll sets it and requests a rebind, executeBindings clears it, and
 * hasPendingBindings tests it. With no variables or observed fields, a rebind changes no view.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import flc.ast.utils.MyFullScreen;

import stark.common.basic.view.container.StkEvent1Container;

public class FragmentFormatBindingImpl extends FragmentFormatBinding {

    // Maps view ids of the layout to their binding indices.
    public static final SparseIntArray viewIndexMap;

    /**
     * 0 when there is nothing to rebind and 1 after invalidateAll. It is only read or written
     * under synchronized (this).
     */
    public long dirtyFlags;

    static {
        viewIndexMap = new SparseIntArray();
        viewIndexMap.put(2131362007, 1);
        viewIndexMap.put(2131363133, 2);
        viewIndexMap.put(2131363901, 3);
        viewIndexMap.put(2131363579, 4);
        viewIndexMap.put(2131362372, 5);
        viewIndexMap.put(2131363115, 6);
        viewIndexMap.put(2131363623, 7);
        viewIndexMap.put(2131363128, 8);
        viewIndexMap.put(2131363582, 9);
        viewIndexMap.put(2131363129, 10);
        viewIndexMap.put(2131363580, 11);
        viewIndexMap.put(2131363105, 12);
        viewIndexMap.put(2131363581, 13);
        viewIndexMap.put(2131363121, 14);
        viewIndexMap.put(2131363584, 15);
        viewIndexMap.put(2131363583, 16);
        viewIndexMap.put(2131362008, 17);
    }

    /**
     * Views are forwarded by position, so the argument order here must match the base
     * constructor's parameter order.
     */
    public FragmentFormatBindingImpl(DataBindingComponent bindingComponent, View root, StkEvent1Container container1, StkEvent1Container container2, ImageView imageView1, LinearLayout layout1, LinearLayout layout2, LinearLayout layout3, LinearLayout layout4, LinearLayout layout5, ImageView imageView2, TextView textView1, TextView textView2, TextView textView3, TextView textView4, ImageView imageView3, TextView textView5, TextView textView6, MyFullScreen fullScreen) {
        super(bindingComponent, root, container1, container2, imageView1, layout1, layout2, layout3, layout4, layout5, imageView2, textView1, textView2, textView3, textView4, imageView3, textView5, textView6, fullScreen);
    }

    @Override
    public final boolean hasPendingBindings() {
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
            this.dirtyFlags = 1;
        }
        // The rebind is requested after the lock is dropped.
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, because nothing is observed.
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
            // Clears the pending flag without touching any view.
            this.dirtyFlags = 0;
        }
    }
}

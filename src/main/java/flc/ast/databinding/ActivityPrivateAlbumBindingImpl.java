/*
 * Concrete binding for a layout of one EditText, two ImageViews and eight TextViews, handed in
 * order to ActivityPrivateAlbumBinding. No variables or expressions exist, so executeBindings
 * writes nothing to the views; binding state is one dirty flag shared by invalidateAll,
 * hasPendingBindings and executeBindings under the instance lock. The static table maps eleven
 * view ids, the same count as the views the constructor takes.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public class ActivityPrivateAlbumBindingImpl extends ActivityPrivateAlbumBinding  {

    public static final SparseIntArray sViewsWithIds;
    // view ids mapped to their binding index
    static {
        // Filled once when the class loads; indexes run 1 to 11 with none skipped or repeated.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131362342, 1);
        sViewsWithIds.put(2131363653, 2);
        sViewsWithIds.put(2131363660, 3);
        sViewsWithIds.put(2131363654, 4);
        sViewsWithIds.put(2131363655, 5);
        sViewsWithIds.put(2131363656, 6);
        sViewsWithIds.put(2131363657, 7);
        sViewsWithIds.put(2131363658, 8);
        sViewsWithIds.put(2131363659, 9);
        sViewsWithIds.put(2131362092, 10);
        sViewsWithIds.put(2131362343, 11);
    }

    /**
     * Forwards the eleven views in the received order; because many share the TextView type,
     * reordering either parameter list would still compile but bind the wrong widget to a field.
     */
    public ActivityPrivateAlbumBindingImpl(DataBindingComponent bindingComponent, View root, EditText editText,
            ImageView imageView1, ImageView imageView2, TextView textView1, TextView textView2, TextView textView3,
            TextView textView4, TextView textView5, TextView textView6, TextView textView7, TextView textView8) {
        super(bindingComponent, root, editText, imageView1, imageView2, textView1, textView2, textView3, textView4,
                textView5, textView6, textView7, textView8);
    }

    /**
     * Assigns bit 0x1 outright because it is the only flag, then asks for a rebind outside the
     * lock.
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
     * Clearing the flag is the whole job; a later invalidateAll sets it again.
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

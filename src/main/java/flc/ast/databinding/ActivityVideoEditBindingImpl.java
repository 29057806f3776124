/*
 * Concrete binding for a large layout: two ScrollClipVideoTrackView tracks, a StickerView and a
 * TextStickerView, a MyFullScreen view, five StkRecycleViews and assorted images, text, an
 * EditText and layouts, all passed through to ActivityVideoEditBinding. No variables or
 * expressions are bound, so executeBindings touches no view and the only state is one dirty flag
 * guarded by the instance lock. invalidateAll sets it and requests a rebind, hasPendingBindings
 * reports it, and executeBindings clears it.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.banshengyanyu.bottomtrackviewlib.clip.ScrollClipVideoTrackView;
import com.stark.imgedit.view.StickerView;
import com.stark.imgedit.view.TextStickerView;

import flc.ast.utils.MyFullScreen;

import stark.common.basic.view.container.StkRecycleView;

public class ActivityVideoEditBindingImpl extends ActivityVideoEditBinding  {

    public static final SparseIntArray sViewsWithIds;
    // view ids mapped to their binding index
    static {
        // Filled once at class load with 27 entries, indexes 1 to 27 in order, the same count as
        // the views the constructor takes. Several ids here, such as 2131362370 and 2131362373,
        // also sit in ActivityVideoJointBindingImpl's table; the maps are separate statics, so
        // they do not collide.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131362370, 1);
        sViewsWithIds.put(2131362373, 2);
        sViewsWithIds.put(2131363327, 3);
        sViewsWithIds.put(2131363901, 4);
        sViewsWithIds.put(2131363884, 5);
        sViewsWithIds.put(2131362367, 6);
        sViewsWithIds.put(2131363682, 7);
        sViewsWithIds.put(2131363683, 8);
        sViewsWithIds.put(2131362364, 9);
        sViewsWithIds.put(2131362333, 10);
        sViewsWithIds.put(2131363107, 11);
        sViewsWithIds.put(2131361921, 12);
        sViewsWithIds.put(2131363106, 13);
        sViewsWithIds.put(2131361920, 14);
        sViewsWithIds.put(2131363113, 15);
        sViewsWithIds.put(2131363446, 16);
        sViewsWithIds.put(2131363136, 17);
        sViewsWithIds.put(2131363450, 18);
        sViewsWithIds.put(2131363141, 19);
        sViewsWithIds.put(2131363669, 20);
        sViewsWithIds.put(2131363650, 21);
        sViewsWithIds.put(2131363139, 22);
        sViewsWithIds.put(2131362094, 23);
        sViewsWithIds.put(2131363443, 24);
        sViewsWithIds.put(2131363138, 25);
        sViewsWithIds.put(2131363451, 26);
        sViewsWithIds.put(2131363447, 27);
    }

    /**
     * Forwards each view in the order received; since many parameters share a type, swapping two
     * in either list would still compile but attach the wrong widget to a field.
     */
    public ActivityVideoEditBindingImpl(DataBindingComponent bindingComponent, View root,
            ScrollClipVideoTrackView trackView1, ScrollClipVideoTrackView trackView2, EditText editText,
            ImageView imageView1, ImageView imageView2, StickerView stickerView, ImageView imageView3,
            ImageView imageView4, LinearLayout linearLayout1, LinearLayout linearLayout2, LinearLayout linearLayout3,
            LinearLayout linearLayout4, LinearLayout linearLayout5, LinearLayout linearLayout6,
            LinearLayout linearLayout7, RelativeLayout relativeLayout, StkRecycleView recycleView1,
            StkRecycleView recycleView2, StkRecycleView recycleView3, StkRecycleView recycleView4,
            StkRecycleView recycleView5, TextView textView1, TextView textView2, TextView textView3,
            TextView textView4, TextStickerView textStickerView, MyFullScreen fullScreen) {
        super(bindingComponent, root, trackView1, trackView2, editText, imageView1, imageView2, stickerView,
                imageView3, imageView4, linearLayout1, linearLayout2, linearLayout3, linearLayout4, linearLayout5,
                linearLayout6, linearLayout7, relativeLayout, recycleView1, recycleView2, recycleView3, recycleView4,
                recycleView5, textView1, textView2, textView3, textView4, textStickerView, fullScreen);
    }

    /**
     * Sets bit 0x1 by assignment, the only flag used, and calls requestRebind after leaving the
     * lock so the scheduling does not run while holding it.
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
     * Returns true for any id, keeps nothing, and so cannot change what the views show.
     */
    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    /**
     * No observable field is handled, so every change notice is ignored.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    /**
     * Resets the flag to zero, after which hasPendingBindings returns false until the next
     * invalidateAll.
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

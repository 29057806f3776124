// Stand-in for the maker's SDK binding com.stark.ve.databinding.FragmentVeVideoPlayBinding
// (plain; no screen of this app uses it).
package com.stark.ve.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class FragmentVeVideoPlayBinding extends ViewDataBinding {
    public CutView cutView;

    public static class CutView {
        public void setMargin(int left, int top, int right, int bottom) {
        }
    }

    protected FragmentVeVideoPlayBinding(View root) {
        super((Object) null, root, 0);
    }
}

// Stand-in for DiscreteScrollView (com.yarolegovich.discretescrollview): a plain View with the
// static flag and method DispatchTask 8 touches. No screen of this app reaches it.
package com.yarolegovich.discretescrollview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class DiscreteScrollView extends View {
    public static boolean g;

    public DiscreteScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void b() {
    }
}

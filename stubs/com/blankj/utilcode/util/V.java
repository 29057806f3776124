// Stand-in for utilcodex's obfuscated toast maker (com.blankj.utilcode.util.V): only the default
// maker, its icon slots and the weak reference to the last toast that DispatchTask 18 uses.
package com.blankj.utilcode.util;

import android.graphics.drawable.Drawable;

import java.lang.ref.WeakReference;

public class V {
    public static V b = new V();
    public static WeakReference<Q_2> c;
    /** Error, info, success and warning icons. */
    public final Drawable[] a = new Drawable[4];
}

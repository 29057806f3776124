// Stand-in for utilcodex's obfuscated toast wrapper (com.blankj.utilcode.util.Q_2) with the fields
// DispatchTask 18 uses; showing is a no-op. No screen of this app reaches it.
package com.blankj.utilcode.util;

import android.view.View;
import android.widget.Toast;

public class Q_2 {
    public Toast a;
    public V b;
    public View c;

    public Q_2(V maker) {
        b = maker;
    }

    public void c() {
    }

    public void d() {
    }
}

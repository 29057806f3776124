// Stand-in for utilcodex's obfuscated span builder (com.blankj.utilcode.util.H_2) with the fields
// HomeItemProvider kind 14 sets; a(text) appends plain text, styles are only recorded.
package com.blankj.utilcode.util;

import android.widget.TextView;

public class H_2 {
    public TextView a;
    public String b;
    public int d;
    public int q;
    public E_2 s = new E_2();
    public boolean t;
    public int u;

    public H_2 a(CharSequence text) {
        s.append(text);
        return this;
    }

    public void b() {
    }

    public void c() {
    }
}

// Stand-in for a utilcodex obfuscated task (com.blankj.utilcode.util.a_2) that DispatchTask 18 hands to N_2.
package com.blankj.utilcode.util;

public class a_2 {
    public final int kind;

    public a_2(int kind) {
        this.kind = kind;
    }
}

// Stand-in for utilcodex's obfuscated thread helper (com.blankj.utilcode.util.N_2); no-op here.
package com.blankj.utilcode.util;

public class N_2 {
    public static void a(a_2 task) {
    }
}

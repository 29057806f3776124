// Stand-in for utilcodex's obfuscated system toast (com.blankj.utilcode.util.U_2); no-op here.
package com.blankj.utilcode.util;

public class U_2 extends Q_2 {
    public U_2(V maker) {
        super(maker);
    }
}

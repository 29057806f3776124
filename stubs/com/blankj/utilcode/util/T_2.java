// Stand-in for utilcodex's obfuscated window toast (com.blankj.utilcode.util.T_2); no-op here.
package com.blankj.utilcode.util;

public class T_2 extends Q_2 {
    public T_2(int windowType) {
        this(V.b, windowType);
    }

    public T_2(V maker, int windowType) {
        super(maker);
    }

    public void a() {
    }
}

/*
 * Holds one path, read through getMyPath, and a selected flag that the constructor clears to
 * false.
 */
package flc.ast.bean;

import androidx.annotation.Keep;

/**
 * Adapter item data.
 */
public class MyJointBean {
    @Keep
    private String myPath;

    public boolean selected;

    public MyJointBean(String myPath) {
        this.myPath = myPath;
        selected = false;
    }

    public final String getMyPath() {
        return myPath;
    }

}

// Stand-in for a library's table copy helper (graphics.base.BaseFloatTable); lib only.
package util;

public class ColorTableUtil {
    public static float[] copy(float[] table) {
        return table.clone();
    }
}

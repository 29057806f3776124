/*
 * Base class that fills each subclass instance's values array from ColorTable.values through
 * ColorTableUtil.copy.
 */
package graphics.base;

import util.ColorTableUtil;

import colors.ColorTable;

public abstract class BaseFloatTable {
    public final float[] values;

    public BaseFloatTable() {
        this.values = ColorTableUtil.copy(ColorTable.values);
    }
}

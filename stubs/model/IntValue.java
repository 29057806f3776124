// Stand-in for a library's boxed int (config.Defaults); lib only.
package model;

public class IntValue {
    public final int value;

    public IntValue(int value) {
        this.value = value;
    }
}

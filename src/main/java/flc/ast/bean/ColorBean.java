/*
 * Holds a color string and a boxed selected flag, which is null until assigned.
 */
package flc.ast.bean;

import androidx.annotation.Keep;

/**
 * Adapter item data.
 */
public class ColorBean {
    @Keep
    public String colorBJ;
    public Boolean selected;

}

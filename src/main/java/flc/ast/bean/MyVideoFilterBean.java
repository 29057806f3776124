/*
 * Holds a display name, a filter string from getFilter, an icon resource id and a selected flag
 * starting false; the constructor takes the name first and the filter string second.
 */
package flc.ast.bean;

import androidx.annotation.Keep;

/**
 * Adapter item data.
 */
public class MyVideoFilterBean {
    @Keep
    private String filter;

    public final String name;

    public final int iconResId;

    public boolean selected;

    public MyVideoFilterBean(String name, String filter, int iconResId){
        this.filter = filter;
        this.name = name;
        this.iconResId = iconResId;
        selected = false;
    }

    public final String getFilter() {
        return filter;
    }

}

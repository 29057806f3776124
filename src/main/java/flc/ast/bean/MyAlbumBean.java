/*
 * Wraps one path, read through getPath, with a selected flag that every new instance starts as
 * false.
 */
package flc.ast.bean;

import androidx.annotation.Keep;

/**
 * Adapter item data.
 */
public class MyAlbumBean {
    @Keep
    private String path;

    public boolean selected;

    public MyAlbumBean(String path) {
        this.path = path;
        this.selected = false;
    }

    public final String getPath() {
        return path;
    }

}

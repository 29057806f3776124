/*
 * Pairs a CameraView Filter with a name from getFilterName and a fixed index; the filter and index
 * never change after construction, while selected stays mutable and starts at whatever value the
 * caller passes.
 */
package flc.ast.bean;

import androidx.annotation.Keep;

import com.otaliastudios.cameraview.filter.Filter;

/**
 * Adapter item data.
 */
public class MyShotFilterBean {
    @Keep
    private String filterName;

    public final int index;

    public final Filter filter;

    public boolean selected;

    public MyShotFilterBean(String filterName, int index, Filter filter, boolean selected) {
        this.filterName = filterName;
        this.index = index;
        this.filter = filter;
        this.selected = selected;
    }

    public final String getFilterName() {
        return filterName;
    }

}

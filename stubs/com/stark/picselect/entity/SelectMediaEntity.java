// Stand-in for the maker's SDK class com.stark.picselect.entity.SelectMediaEntity: one picture or
// video of the device's media, with its pick state.
package com.stark.picselect.entity;

public class SelectMediaEntity {
    private String path;
    private long duration;
    private boolean checked;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    /** Duration in ms (0 for pictures). */
    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}

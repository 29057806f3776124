// Stand-in for CameraView's (com.otaliastudios.cameraview) preview filter: records which one it is.
package com.otaliastudios.cameraview.filter;

public class Filter {
    public final Filters type;

    public Filter(Filters type) {
        this.type = type;
    }
}

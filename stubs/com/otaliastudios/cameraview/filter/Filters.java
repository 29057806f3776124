// Stand-in for CameraView's (com.otaliastudios.cameraview) list of preview filters.
package com.otaliastudios.cameraview.filter;

public enum Filters {
    NONE, AUTO_FIX, BLACK_AND_WHITE, BRIGHTNESS, CONTRAST, CROSS_PROCESS, DOCUMENTARY, DUOTONE,
    FILL_LIGHT, GAMMA, GRAIN;

    public Filter newInstance() {
        return new Filter(this);
    }
}

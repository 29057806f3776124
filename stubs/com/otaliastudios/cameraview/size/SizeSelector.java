// Stand-in for CameraView's (com.otaliastudios.cameraview) size chooser: keeps the sizes it accepts.
package com.otaliastudios.cameraview.size;

import java.util.List;

public interface SizeSelector {
    List<Size> select(List<Size> source);
}

// Stand-in for CameraView's (com.otaliastudios.cameraview) recorded video.
package com.otaliastudios.cameraview;

import java.io.File;

public class VideoResult {
    private final File file;

    public VideoResult(File file) {
        this.file = file;
    }

    public File getFile() {
        return file;
    }
}

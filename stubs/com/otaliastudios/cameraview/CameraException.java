// Stand-in for CameraView's (com.otaliastudios.cameraview) camera error.
package com.otaliastudios.cameraview;

public class CameraException extends RuntimeException {
    public CameraException(Throwable cause) {
        super(cause);
    }
}

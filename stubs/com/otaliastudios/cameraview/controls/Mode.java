// Stand-in for CameraView's (com.otaliastudios.cameraview) capture mode.
package com.otaliastudios.cameraview.controls;

public enum Mode { PICTURE, VIDEO }

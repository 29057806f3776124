// Stand-in for CameraView's (com.otaliastudios.cameraview) camera side.
package com.otaliastudios.cameraview.controls;

public enum Facing { BACK, FRONT }

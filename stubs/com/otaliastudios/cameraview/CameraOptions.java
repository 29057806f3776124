// Stand-in for CameraView's (com.otaliastudios.cameraview) description of an opened camera; the
// stand-in view never opens a camera, so there is nothing to describe.
package com.otaliastudios.cameraview;

public class CameraOptions {
}

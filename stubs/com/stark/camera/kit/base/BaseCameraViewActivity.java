// Stand-in for the maker's SDK screen com.stark.camera.kit.base.BaseCameraViewActivity (plain; no
// screen of this app uses it).
package com.stark.camera.kit.base;

import androidx.appcompat.app.AppCompatActivity;

import com.otaliastudios.cameraview.CameraException;
import com.otaliastudios.cameraview.CameraOptions;
import com.otaliastudios.cameraview.PictureResult;
import com.otaliastudios.cameraview.VideoResult;
import com.otaliastudios.cameraview.size.Size;

public class BaseCameraViewActivity extends AppCompatActivity {
    public static boolean g(int width, Size size) {
        return size.getWidth() == width;
    }

    public void onCameraError(CameraException e) {
    }

    public void onCameraOpened(CameraOptions options) {
    }

    public void onCameraClosed() {
    }

    public void onPictureTaken(PictureResult result) {
    }

    public void onVideoTaken(VideoResult result) {
    }

    public void onVideoRecordingStart() {
    }

    public void onVideoRecordingEnd() {
    }
}

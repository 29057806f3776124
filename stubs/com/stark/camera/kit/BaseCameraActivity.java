// Stand-in for the maker's SDK screen com.stark.camera.kit.BaseCameraActivity (plain; no screen of
// this app uses it).
package com.stark.camera.kit;

import androidx.appcompat.app.AppCompatActivity;

public class BaseCameraActivity extends AppCompatActivity {
    public static void handlePermissionGranted(BaseCameraActivity activity, boolean all) {
    }
}

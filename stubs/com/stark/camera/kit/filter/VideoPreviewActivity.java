// Stand-in for the maker's SDK screen com.stark.camera.kit.filter.VideoPreviewActivity (plain; no
// screen of this app uses it).
package com.stark.camera.kit.filter;

import android.app.Activity;

import com.otaliastudios.cameraview.VideoResult;

public class VideoPreviewActivity extends Activity {
    public static VideoResult sVideoResult;
}

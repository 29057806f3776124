// Stand-in for the maker's SDK screen com.stark.camera.kit.filter.PicPreviewActivity (plain; no
// screen of this app uses it).
package com.stark.camera.kit.filter;

import android.app.Activity;
import android.graphics.Bitmap;

import com.otaliastudios.cameraview.PictureResult;

public class PicPreviewActivity extends Activity {
    public static PictureResult sPicResult;
    public static Bitmap watermarkBitmap;
    public static float watermarkLeftRate;
    public static float watermarkTopRate;
}

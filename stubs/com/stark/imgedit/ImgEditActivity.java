// Stand-in for the maker's SDK screen com.stark.imgedit.ImgEditActivity (plain; no screen of this
// app uses it).
package com.stark.imgedit;

import android.app.Activity;
import android.graphics.Bitmap;

public class ImgEditActivity extends Activity {
    public void changeMainBitmap(Bitmap bitmap, boolean record) {
    }
}

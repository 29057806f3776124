// Stand-in for the maker's SDK view com.stark.imgedit.view.imagezoom.ImageViewTouch: a plain
// ImageView (no pinch zoom).
package com.stark.imgedit.view.imagezoom;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class ImageViewTouch extends ImageView {
    public ImageViewTouch(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

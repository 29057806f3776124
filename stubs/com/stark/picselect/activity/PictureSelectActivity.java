// Stand-in for the maker's SDK screen com.stark.picselect.activity.PictureSelectActivity (plain;
// no screen of this app uses it).
package com.stark.picselect.activity;

import io.reactivex.ObservableEmitter;

public class PictureSelectActivity extends BaseSelectActivity {
    public void refreshAllPosition() {
    }

    public static void loadMedia(PictureSelectActivity activity, ObservableEmitter emitter) {
    }
}

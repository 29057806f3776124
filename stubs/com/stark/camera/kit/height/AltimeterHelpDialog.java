// Stand-in for the maker's SDK dialog com.stark.camera.kit.height.AltimeterHelpDialog (plain; no
// screen of this app uses it).
package com.stark.camera.kit.height;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

public class AltimeterHelpDialog {
    public static void handleItemChildClick(AltimeterHelpDialog dialog, BaseQuickAdapter adapter, View view, int position) {
    }
}

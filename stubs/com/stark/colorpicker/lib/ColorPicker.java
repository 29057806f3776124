// Stand-in for the maker's SDK class com.stark.colorpicker.lib.ColorPicker: a small dialog listing
// a few colours; the picked one goes to the listener.
package com.stark.colorpicker.lib;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;

public class ColorPicker {
    private static final String[] NAMES = {"红色", "橙色", "黄色", "绿色", "蓝色", "紫色", "黑色", "白色"};
    private static final int[] COLORS = {Color.RED, 0xFFFF9800, Color.YELLOW, Color.GREEN, Color.BLUE,
            0xFF9C27B0, Color.BLACK, Color.WHITE};

    public interface Listener {
        void onColorPicked(int color);
    }

    private final Context context;
    private Listener listener;

    public ColorPicker(Context context) {
        this.context = context;
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public void show() {
        new AlertDialog.Builder(context).setItems(NAMES, (dialog, which) -> listener.onColorPicked(COLORS[which])).show();
    }
}

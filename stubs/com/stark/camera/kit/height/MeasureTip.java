// Stand-in for the maker's SDK class com.stark.camera.kit.height.MeasureTip (plain).
package com.stark.camera.kit.height;

public class MeasureTip {
    public String rule;
    public int statusResId;
}

// Stand-in for the maker's SDK class com.stark.camera.kit.height.AltimeterRetItem (plain).
package com.stark.camera.kit.height;

public class AltimeterRetItem {
    public String name;
    public String value;
}

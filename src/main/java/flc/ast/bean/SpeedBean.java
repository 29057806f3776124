/*
 * Pairs a label, read via getSpeedName, with a fixed float speed and a mutable selected flag whose
 * first value the caller supplies.
 */
package flc.ast.bean;

import androidx.annotation.Keep;

/**
 * Adapter item data.
 */
public class SpeedBean {
    @Keep
    private String SpeedName;

    public final float speed;

    public boolean selected;

    public SpeedBean(String speedName, float speed, boolean selected) {
        SpeedName = speedName;
        this.speed = speed;
        this.selected = selected;
    }

    public final String getSpeedName() {
        return SpeedName;
    }

}

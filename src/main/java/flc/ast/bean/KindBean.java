/*
 * Describes one choice with a name read via getKindName, icon and title resource ids, and a
 * selected flag the constructor sets false.
 */
package flc.ast.bean;

import androidx.annotation.Keep;

/**
 * Adapter item data.
 */
public class KindBean {
    @Keep
    private String KindName;

    public final int iconResId;

    public final int titleResId;

    public boolean selected;

    public KindBean(String KindName, int icon, int title)
    {
        this.KindName = KindName;
        this.iconResId = icon;
        this.titleResId = title;
        selected = false;
    }

    public final String getKindName() {
        return KindName;
    }

}

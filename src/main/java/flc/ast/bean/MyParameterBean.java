package flc.ast.bean;

/**
 * A choice row of the format page: a label (also the file suffix for format rows), the ratio it
 * applies and whether it is picked.
 */
public class MyParameterBean {
    private final String name;

    public final float ratio;

    public boolean selected;

    public MyParameterBean(String name, float ratio, boolean selected) {
        this.name = name;
        this.ratio = ratio;
        this.selected = selected;
    }

    public final String getName() {
        return name;
    }

    public final String getParameterName() {
        return name;
    }

    public final String getSuffix() {
        return name;
    }
}

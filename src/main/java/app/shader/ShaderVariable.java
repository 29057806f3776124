/*
 * Holds a pair of ints used in two ways. The three-argument constructor looks up a shader
 * attribute or uniform location in a GL program, registers it with ColorTable under its name, and
 * copies it into anchor. The two-argument constructor stores both values as given. applyPivot then
 * reads location as an axis and anchor as a pivot rule for a view.
 */
package app.shader;

import app.errors.UnknownTypeException;

import colors.ColorTable;

import app.mapping.ShaderTypeMapper;

import android.opengl.GLES20;
import android.view.View;

public final class ShaderVariable {

    public final int location;
    public final int anchor;

    public ShaderVariable(int program, int descType, String name) {
        switch (ShaderTypeMapper.toKind(descType)) {
            case 0:
                location = GLES20.glGetAttribLocation(program, name);
                break;
            case 1:
                location = GLES20.glGetUniformLocation(program, name);
                break;
            // Any descriptor kind other than 0 or 1 aborts construction with UnknownTypeException.
            default:
                throw new UnknownTypeException();
        }
        ColorTable.register(location, name);
        anchor = location;
    }

    public ShaderVariable(int location, int anchor) {
        this.location = location;
        this.anchor = anchor;
    }

    // location selects the axis (0 = x, 1 = y); anchor -1 centres the pivot, -2 puts it at the far edge
    public void applyPivot(View target) {
        switch (location) {
            case 0:
                if (anchor != -2) {
                    if (anchor != -1) {
                        target.setPivotX(anchor);
                    } else {
                        // For example, a 200-pixel-wide view with anchor -1 gets pivot 100, while
                        // an anchor such as 30 is used directly as pixels.
                        target.setPivotX(0.5f * target.getWidth());
                    }
                } else {
                    target.setPivotX(target.getWidth());
                }
                break;
            case 1:
                if (anchor != -2) {
                    if (anchor != -1) {
                        target.setPivotY(anchor);
                    } else {
                        target.setPivotY(0.5f * target.getHeight());
                    }
                } else {
                    target.setPivotY(target.getHeight());
                }
                break;
        }
    }
}

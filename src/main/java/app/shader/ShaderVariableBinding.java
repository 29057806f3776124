/*
 * Plain data holder for two ShaderVariable anchors and x and y offsets.
 */
package app.shader;

public final class ShaderVariableBinding implements ShaderTarget {
    public ShaderVariable horizontalAnchor;
    public ShaderVariable verticalAnchor;
    public float offsetX;
    public float offsetY;
}

// Stand-in for a library's shader variable kind mapper (app.shader.ShaderVariable); lib only.
package app.mapping;

public class ShaderTypeMapper {
    /** 0 = attribute, 1 = uniform; other values are unknown. */
    public static int toKind(int descType) {
        return descType;
    }
}

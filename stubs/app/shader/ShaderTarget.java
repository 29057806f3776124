// Stand-in for a library's marker for shader variable holders (ShaderVariableBinding); lib only.
package app.shader;

public interface ShaderTarget {
}

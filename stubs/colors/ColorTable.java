// Stand-in for a library's colour table, named colors.ColorTable and app.graphics.ColorTable by its
// callers (one class); lib only.
package colors;

public class ColorTable {
    public static float[] values = new float[0];

    /** Records nothing: no screen of this app draws with shaders. */
    public static void register(int location, String name) {
    }
}

// Stand-in for the VideoHandle (EpMedia) picture overlay: a picture drawn over the video.
package VideoHandle;

public class EpDraw {
    final String picPath;
    final int x;
    final int y;
    final float width;
    final float height;
    final boolean animation;
    int rotate;

    /** The picture is placed at x,y and scaled to width x height (kept as it is when either is 0). */
    public EpDraw(String picPath, int x, int y, float width, float height, boolean animation) {
        this.picPath = picPath;
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        this.animation = animation;
    }

    /** Degrees, clockwise. */
    public void setRotate(int rotate) {
        this.rotate = rotate;
    }
}

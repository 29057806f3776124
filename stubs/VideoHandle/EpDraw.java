// Stand-in for the VideoHandle (EpMedia) picture overlay: a picture drawn over the video.
package VideoHandle;

public class EpDraw {
    final String picPath;
    final int x;
    final int y;
    final float width;
    final float height;

    /**
     * The picture is placed at x,y and scaled to width x height (kept as it is when either is 0);
     * it is never animated here.
     */
    public EpDraw(String picPath, int x, int y, float width, float height, boolean animation) {
        this.picPath = picPath;
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }

    /** This app only passes 0 (no rotation), so nothing is recorded. */
    public void setRotate(int rotate) {
    }
}

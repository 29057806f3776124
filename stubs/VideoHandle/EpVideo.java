// Stand-in for the VideoHandle (EpMedia) video description: a source file plus the edits to apply.
package VideoHandle;

public class EpVideo {
    final String path;
    EpDraw draw;
    String filter;
    float clipStart;
    float clipDuration;

    public EpVideo(String path) {
        this.path = path;
    }

    /** An ffmpeg video filter chain, e.g. "hue=s=0" (this app adds one per video). */
    public EpVideo addFilter(String filter) {
        this.filter = filter;
        return this;
    }

    /** A picture over the video (this app adds one per video). */
    public EpVideo addDraw(EpDraw draw) {
        this.draw = draw;
        return this;
    }

    /** Keeps only [start, start + duration), in seconds. */
    public EpVideo clip(float start, float duration) {
        clipStart = start;
        clipDuration = duration;
        return this;
    }
}

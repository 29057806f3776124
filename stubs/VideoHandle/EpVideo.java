// Stand-in for the VideoHandle (EpMedia) video description: a source file plus the edits to apply.
package VideoHandle;

import java.util.ArrayList;
import java.util.List;

public class EpVideo {
    final String path;
    final List<EpDraw> draws = new ArrayList<>();
    String filter;
    float clipStart;
    float clipDuration;

    public EpVideo(String path) {
        this.path = path;
    }

    /** An ffmpeg video filter chain, e.g. "hue=s=0"; filters added later run after earlier ones. */
    public EpVideo addFilter(String filter) {
        this.filter = this.filter == null ? filter : this.filter + "," + filter;
        return this;
    }

    public EpVideo addDraw(EpDraw draw) {
        draws.add(draw);
        return this;
    }

    /** Keeps only [start, start + duration), in seconds. */
    public EpVideo clip(float start, float duration) {
        clipStart = start;
        clipDuration = duration;
        return this;
    }
}

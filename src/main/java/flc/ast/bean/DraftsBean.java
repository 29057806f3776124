package flc.ast.bean;

import androidx.annotation.Keep;

/**
 * Adapter item data.
 */
public class DraftsBean {
    @Keep
    private String videoId;

    public final String name;

    public final String path;

    public final String time;

    /**
     * Stores all four arguments as given, with no null or empty checks.
     */
    public DraftsBean(String videoId, String name, String path, String time) {
        this.videoId = videoId;
        this.name = name;
        this.path = path;
        this.time = time;
    }
}

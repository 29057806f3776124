/*
 * Carries one draft entry as four strings, an id, path, length and file name, each set once by the
 * only constructor.
 */
package flc.ast.bean;

import androidx.annotation.Keep;

/**
 * Adapter item data.
 */
public class DraftsBean {
    @Keep
    private String videoId;

    public final String path;

    public final String length;

    public final String fileName;

    public DraftsBean(String videoId, String path, String length, String fileName) {
        this.videoId = videoId;
        this.path = path;
        this.length = length;
        this.fileName = fileName;
    }
}

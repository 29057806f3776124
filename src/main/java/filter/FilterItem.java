package filter;

/**
 * One video filter: a display name and the FFmpeg filter string that produces it.
 */
public class FilterItem {
    public final String name;
    public final String filter;

    public FilterItem(String name, String filter) {
        this.name = name;
        this.filter = filter;
    }
}

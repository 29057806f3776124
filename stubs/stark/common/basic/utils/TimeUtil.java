// Stand-in for the maker's SDK class stark.common.basic.utils.TimeUtil: time formatting.
package stark.common.basic.utils;

import java.util.Locale;

public final class TimeUtil {
    private TimeUtil() {
    }

    /** Formats ms as "mm:ss", e.g. 65000 gives "01:05". */
    public static String getMmss(long ms) {
        long sec = ms / 1000;
        return String.format(Locale.US, "%02d:%02d", sec / 60, sec % 60);
    }
}

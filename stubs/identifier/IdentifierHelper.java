// Stand-in for the vivo device-id SDK's statistics holder: the counters and context DispatchTask 16 uses.
package identifier;

public class IdentifierHelper {
    public static int oaidQueryCount, oaidSuccessCount, oaidFailCount, oaidNullCount;
    public static int vaidQueryCount, vaidSuccessCount, vaidFailCount, vaidNullCount;
    public static int aaidQueryCount, aaidSuccessCount, aaidFailCount, aaidNullCount;
    /** Holds the Context in value; null until set. */
    public static Holder contextHolder;

    public static String formatCounts(IdentifierHelper helper, int query, int success, int fail, int empty) {
        return query + "," + success + "," + fail + "," + empty;
    }

    public static class Holder {
        public Object value;
    }
}

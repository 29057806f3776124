// Stand-in for OkHttp's connection pool (obfuscated v1.k_2), with the members DispatchTask 23's
// cleanup loop uses. No screen of this app reaches it.
package v1;

import java.util.ArrayDeque;

public class k_2 {
    /** Keep-alive in nanoseconds. */
    public long a = 5 * 60 * 1000000000L;
    public final ArrayDeque<j_2> c = new ArrayDeque<>();
    public boolean e;
    /** Most idle connections kept. */
    public int f = 5;

    /** Number of calls still using the connection; none here. */
    public int c(j_2 connection, long now) {
        return 0;
    }

    public void b() {
    }
}

// Stand-in for OkHttp's pooled connection (obfuscated v1.j_2): idle-since time and socket, as
// DispatchTask 23 reads them. No screen of this app reaches it.
package v1;

import java.net.Socket;

public class j_2 {
    /** When the connection went idle (System.nanoTime). */
    public long o;
    private final Socket socket = new Socket();

    public Socket socket() {
        return socket;
    }
}

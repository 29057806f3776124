// Stand-in for OkHttp's utility class (obfuscated t1.b_2): close a socket, ignoring errors.
package t1;

import java.net.Socket;

public class b_2 {
    public static void d(Socket socket) {
        try {
            if (socket != null) socket.close();
        } catch (Exception ignored) {
            // Closing quietly.
        }
    }
}

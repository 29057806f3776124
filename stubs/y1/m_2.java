// Stand-in for OkHttp's HTTP/2 connection (obfuscated y1.m_2): its name and ping, as DispatchTask
// uses them. No screen of this app reaches it.
package y1;

public class m_2 {
    public String c = "";

    public void l(boolean reply, int payload1, int payload2) {
    }
}

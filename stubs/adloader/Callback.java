// Stand-in for an ad SDK callback run by DispatchTask 2 (ads are not part of this app).
package adloader;

public interface Callback {
    void invokeCallback();
}

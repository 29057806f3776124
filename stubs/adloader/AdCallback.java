// Stand-in for an ad SDK callback run by DispatchTask 1 (ads are not part of this app).
package adloader;

public interface AdCallback {
    void invokeCallback();
}

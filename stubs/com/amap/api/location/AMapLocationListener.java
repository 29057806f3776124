// Stand-in for the AMap location SDK's (com.amap.api.location) result listener.
package com.amap.api.location;

public interface AMapLocationListener {
    /** Called on the main thread. */
    void onLocationChanged(AMapLocation location);
}

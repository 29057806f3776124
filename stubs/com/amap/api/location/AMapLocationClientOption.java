// Stand-in for the AMap location SDK's (com.amap.api.location) request options; ignored: the
// stand-in client looks up once per startLocation, always with the address (as this app asks).
package com.amap.api.location;

public class AMapLocationClientOption {
    public AMapLocationClientOption setInterval(long interval) {
        return this;
    }

    public AMapLocationClientOption setNeedAddress(boolean needAddress) {
        return this;
    }
}

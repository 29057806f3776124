// Stand-in for the AMap location SDK's (com.amap.api.location) client, over android.location:
// the last known fix (GPS, then network) is turned into province, city and district by Geocoder.
package com.amap.api.location;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import java.util.List;
import java.util.Locale;

public class AMapLocationClient {
    private final Context context;
    private final Handler main = new Handler(Looper.getMainLooper());
    private AMapLocationListener listener;
    private volatile boolean started;

    public AMapLocationClient(Context context) {
        this.context = context.getApplicationContext();
    }

    /**
     * Ignores the option, unlike AMap's client, which repeats lookups at the set interval; here
     * each startLocation gives one result.
     */
    public void setLocationOption(AMapLocationClientOption option) {
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    /** Reports one result to the listener, looked up on a worker thread (Geocoder may block). */
    public void startLocation() {
        started = true;
        new Thread(() -> {
            AMapLocation result = locate();
            main.post(() -> {
                if (started) listener.onLocationChanged(result);
            });
        }, "AMapLocationClient").start();
    }

    public void stopLocation() {
        started = false;
    }

    public void onDestroy() {
        started = false;
    }

    private AMapLocation locate() {
        Location fix;
        try {
            LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
            // Only a cached fix is read, unlike AMap, which takes a fresh one; none cached gives
            // ERROR_CODE_FAILURE_LOCATION.
            fix = manager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
            if (fix == null) fix = manager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
        } catch (SecurityException e) {
            return new AMapLocation(AMapLocation.ERROR_CODE_FAILURE_LOCATION_PERMISSION);
        }
        if (fix == null) return new AMapLocation(AMapLocation.ERROR_CODE_FAILURE_LOCATION);
        try {
            List<Address> list = new Geocoder(context, Locale.getDefault()).getFromLocation(fix.getLatitude(), fix.getLongitude(), 1);
            if (list != null && !list.isEmpty()) {
                Address a = list.get(0);
                return new AMapLocation(a.getAdminArea(), a.getLocality(), a.getSubLocality());
            }
        } catch (Exception ignored) {
            // Reported as no address below.
        }
        return new AMapLocation(AMapLocation.ERROR_CODE_FAILURE_LOCATION_ADDRESS);
    }
}

/*
 * Turns an AMap location fix into a place label and a weather request for the camera screen: kind
 * 0 targets CameraActivity, any other kind targets CameraFragment. Both branches do the same work
 * through static helpers on the host.
 */
package app.camera.callbacks;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;

import flc.ast.activity.CameraActivity;
import flc.ast.fragment.CameraFragment;

import text.Strings;

public final class CityLocationListener implements AMapLocationListener {

    public final int kind;
    public final Object target;

    public CityLocationListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onLocationChanged(AMapLocation aMapLocation) {
        switch (kind) {
            case 0:
                // A null location or a non-zero error code is ignored, so the earlier place text
                // and weather stay as they were.
                if (aMapLocation != null && aMapLocation.getErrorCode() == 0) {
                    // Province, city and district are joined into one label, while the weather
                    // lookup gets only the city.
                    String curCityName = Strings.join(aMapLocation.getProvince(), aMapLocation.getCity(), aMapLocation.getDistrict());
                    CameraActivity activity = (CameraActivity) target;
                    CameraActivity.setLocation(activity, curCityName);
                    CameraActivity.requestWeather(activity, aMapLocation.getCity());
                }
                break;
            default:
                if (aMapLocation != null && aMapLocation.getErrorCode() == 0) {
                    String curCityName = Strings.join(aMapLocation.getProvince(), aMapLocation.getCity(), aMapLocation.getDistrict());
                    CameraFragment fragment = (CameraFragment) target;
                    CameraFragment.setLocation(fragment, curCityName);
                    CameraFragment.requestWeather(fragment, aMapLocation.getCity());
                }
                break;
        }
    }

}

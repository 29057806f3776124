// Stand-in for the AMap location SDK's (com.amap.api.location) result: an address, or an error.
package com.amap.api.location;

/**
 * Unlike AMap's class, which extends android.location.Location, this holds no coordinates: only an
 * error code and address parts.
 */
public class AMapLocation {
    /** Codes used by the stand-in client. */
    public static final int ERROR_CODE_FAILURE_LOCATION = 6;
    public static final int ERROR_CODE_FAILURE_LOCATION_ADDRESS = 7;
    public static final int ERROR_CODE_FAILURE_LOCATION_PERMISSION = 12;

    private final int errorCode;
    private final String province;
    private final String city;
    private final String district;

    public AMapLocation(String province, String city, String district) {
        this(0, province, city, district);
    }

    public AMapLocation(int errorCode) {
        this(errorCode, null, null, null);
    }

    private AMapLocation(int errorCode, String province, String city, String district) {
        this.errorCode = errorCode;
        this.province = province;
        this.city = city;
        this.district = district;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getDistrict() {
        return district;
    }
}

/*
 * Turns a weather API result into one line of text for the camera screen.
 */
package app.camera.callbacks;

import api.ApiResultListener;

import flc.ast.activity.CameraActivity;

import stark.common.apis.base.Weather;

public final class WeatherResultCallback implements ApiResultListener {

    public final CameraActivity activity;

    public WeatherResultCallback(CameraActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResult(boolean isSuc, String msg, Object obj) {
        Weather weather = (Weather) obj;
        if (isSuc && weather != null) {
            Weather.Realtime realtime = weather.realtime;
            // Joins condition, temperature and wind direction, e.g. info Sunny, temperature 25 and
            // direct NE give "Sunny 25℃ NE"; on failure or a null result the earlier text stays.
            String weatherStr = realtime.info + " " + realtime.temperature + "℃ " + realtime.direct;
            CameraActivity.setWeather(activity, weatherStr);
        }
    }

}

/*
 * Turns a successful weather result into one line of text stored in CameraFragment, which
 * CameraClockTask shows on the watermark.
 */
package ui.callbacks;

import flc.ast.fragment.CameraFragment;

import stark.common.apis.base.Weather;

import api.ApiResultListener;

public final class WeatherCallback implements ApiResultListener {

    public final CameraFragment fragment;

    public WeatherCallback(CameraFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onResult(boolean success, String str, Object obj) {
        Weather weather = (Weather) obj;
        // A failure or a null result leaves the stored weather text unchanged.
        if (success && weather != null) {
            Weather.Realtime realtime = weather.realtime;
            // For example, info "Sunny", temperature 25 and direct "North" give "Sunny 25℃ North".
            String weatherInfo = realtime.info + " " + realtime.temperature + "℃ " + realtime.direct;
            CameraFragment.setWeather(fragment, weatherInfo);
        }
    }
}

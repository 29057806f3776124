// Stand-in for the maker's SDK class com.stark.weather.lib.WeatherManager: instead of the weather
// server it reads the table files/weather.txt (UTF-8 lines "city=info,temperature,direction",
// e.g. "杭州市=晴,25,东北风") that a run provides.
package com.stark.weather.lib;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.blankj.utilcode.util.PathUtils;

import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.Properties;

import api.ApiResultListener;
import stark.common.apis.base.Weather;

public final class WeatherManager {
    private WeatherManager() {
    }

    /** Nothing to prepare: the table is read on every request (this app passes no listener). */
    public static void initCityData(ApiResultListener listener) {
    }

    /** Reports the city's Weather, or a failure with a null result for an unknown city. */
    public static void getWeather(LifecycleOwner owner, String city, ApiResultListener listener) {
        if (owner.getLifecycle().getCurrentState() == Lifecycle.State.DESTROYED) {
            return;
        }
        // Read on every request, so a changed table is seen at once.
        Properties table = load();
        String row = table == null || city == null ? null : table.getProperty(city);
        String[] parts = row == null ? new String[0] : row.split(",", 3);
        if (parts.length < 3) {
            listener.onResult(false, "no weather for " + city, null);
            return;
        }
        Weather weather = new Weather();
        weather.realtime = new Weather.Realtime();
        weather.realtime.info = parts[0].trim();
        weather.realtime.temperature = parts[1].trim();
        weather.realtime.direct = parts[2].trim();
        listener.onResult(true, "", weather);
    }

    private static Properties load() {
        String path = PathUtils.getInternalAppFilesPath() + "/weather.txt";
        try (Reader reader = new InputStreamReader(new FileInputStream(path), StandardCharsets.UTF_8)) {
            Properties props = new Properties();
            props.load(reader);
            return props;
        } catch (Exception e) {
            return null;
        }
    }
}

// Stand-in for the maker's SDK class stark.common.apis.base.Weather: the weather result
// WeatherManager reports.
package stark.common.apis.base;

public class Weather {
    public Realtime realtime;

    public static class Realtime {
        public String info;
        public String temperature;
        public String direct;
    }
}

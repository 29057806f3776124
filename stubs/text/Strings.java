// Stand-in for a small string helper: joins the parts into one, e.g. province, city and district
// into a place name (CityLocationListener). Empty parts and a part equal to the one before (a city
// that is its own province) are left out.
package text;

public class Strings {
    public static String join(String... parts) {
        StringBuilder sb = new StringBuilder();
        String last = null;
        for (String part : parts) {
            if (part != null && !part.isEmpty() && !part.equals(last)) sb.append(part);
            last = part;
        }
        return sb.toString();
    }
}

// Stand-in for an ad mediation loader (KsFullVideoLoader): only the ad field DispatchTask clears.
package adloader;

public class KsFullVideoLoader {
    public KsAd ad;
}

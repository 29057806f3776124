// Stand-in for an ad mediation loader (KsNativeLoader): only the ad field DispatchTask clears.
package adloader;

public class KsNativeLoader {
    public KsAd ad;
}

// Stand-in for an ad mediation loader (KsInterstitialLoader): only the ad field DispatchTask clears.
package adloader;

public class KsInterstitialLoader {
    public KsAd ad;
}

// Stand-in for an ad mediation loader (KsRewardVideoLoader): only the ad field DispatchTask clears.
package adloader;

public class KsRewardVideoLoader {
    public KsAd ad;
}

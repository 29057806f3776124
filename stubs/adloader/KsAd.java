// Stand-in for the Kuaishou ad objects the ad loaders hold; setting a listener is a no-op.
package adloader;

public class KsAd {
    public void setVideoPlayListener(Object listener) {
    }

    public void setFullScreenVideoAdInteractionListener(Object listener) {
    }

    public void setAdInteractionListener(Object listener) {
    }

    public void setRewardAdInteractionListener(Object listener) {
    }
}

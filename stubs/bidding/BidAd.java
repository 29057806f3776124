// Stand-in for an ad bidding result (DispatchTask 21): the ad and its price; reporting is a no-op.
package bidding;

public class BidAd {
    public Ad ad = new Ad();
    public double cpm;

    public double getCpm() {
        return cpm;
    }

    public static class Ad {
        public void sendWinNotification(int price) {
        }
    }
}

// Stand-in for a Five ad SDK internal type that the app's code names under an invented name; the SDK is not served here.
package adstate;

public class ImpressionTracker {
    public android.os.Handler handler;
    /** The beacons and trackers of the ad's data, each for one beacon event. */
    public static class AdData { public java.util.List<Object> eventBeacons; public java.util.List<Object> eventTrackers; }
    public static class AdSession { public AdData adData = new AdData(); }
    public static class UrlTracker { public void track(String url) {} }
    public AdSession adSession = new AdSession();
    public UrlTracker tracker = new UrlTracker();
    public void sendBeacon(String url, long timeMs, double positionMs, P3.a_2 event, Object extra) {}
}

// Stand-in for a Five ad SDK internal type that the app's code reaches; the SDK is not served here.
package adstate;

public class TrackerTask implements Runnable {
    public TrackerTask(ImpressionTracker tracker, int elapsedMs, double elapsedSec, int kind) {}
    @Override public void run() {}
}

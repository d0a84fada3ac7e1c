// Stand-in for a Five ad SDK internal type that the app's code names under an invented name; the SDK is not served here.
package adstate;

public class ImpressionTracker {
    public android.os.Handler handler;
}

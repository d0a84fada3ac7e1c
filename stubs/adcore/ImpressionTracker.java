// Stand-in for a Five ad SDK internal type that the app's code reaches; the SDK is not served here.
package adcore;

public class ImpressionTracker {
    public interface StateSource { platform.StateSnapshot snapshot(); }
    public legacyanalytics.EventReporter reporter;
    public adselect.AdSession session;
    public StateSource stateSource;
    public ListenerHolder listeners;
    public boolean errorReported;
    public adstate.AdState state;
    public void setState(adstate.AdState state) { this.state = state; }
}

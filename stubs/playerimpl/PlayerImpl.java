// Stand-in for a Media3/ExoPlayer internal (private member or R8-merged piece) that the app's code names under an invented name; only the members the app's code uses.
package playerimpl;

public class PlayerImpl {
    public analytics.AnalyticsCollector analytics;
    public Object videoOutput;
    public androidx.media3.common.util.ListenerSet<Object> listeners;
    public boolean enabled;
}

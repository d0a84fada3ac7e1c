// Stand-in for a Media3/ExoPlayer internal (a private member or lambda) that the app's code reaches; only the members the app's code uses.
package playerimpl;

public class PlayerImpl {
    public analytics.AnalyticsCollector analytics;
    public Object videoOutput;
    public androidx.media3.common.util.ListenerSet<Object> listeners;
    public boolean enabled;
}

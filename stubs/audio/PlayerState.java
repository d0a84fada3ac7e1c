// Stand-in for a Media3/ExoPlayer internal (a private member or lambda) that the app's code reaches; only the members the app's code uses.
package audio;

public class PlayerState {
    public boolean enabled;
    public androidx.media3.common.util.ListenerSet<Object> listeners;
}

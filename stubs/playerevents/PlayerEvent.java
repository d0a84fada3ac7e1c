// Stand-in for a Media3/ExoPlayer internal (a private member or lambda) that the app's code reaches; only the members the app's code uses.
package playerevents;

public class PlayerEvent implements androidx.media3.common.util.ListenerSet.Event<Object> {
    public final int kind;
    public PlayerEvent(int kind) { this.kind = kind; }
    @Override public void invoke(Object listener) {
        if (listener instanceof androidx.media3.common.Player.Listener) {
            ((androidx.media3.common.Player.Listener) listener).onRenderedFirstFrame();
        }
    }
}

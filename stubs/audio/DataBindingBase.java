// Stand-in for a Media3/ExoPlayer internal (a private member or lambda) that the app's code reaches; only the members the app's code uses.
package audio;

public class DataBindingBase implements androidx.media3.common.util.ListenerSet.Event<Object> {
    public final boolean value;
    public final int kind;
    public DataBindingBase(boolean value, int kind) {
        this.value = value;
        this.kind = kind;
    }
    @Override public void invoke(Object listener) {
        if (listener instanceof androidx.media3.common.Player.Listener) {
            ((androidx.media3.common.Player.Listener) listener).onSkipSilenceEnabledChanged(value);
        }
    }
}

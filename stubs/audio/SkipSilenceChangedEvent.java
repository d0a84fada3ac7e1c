// Stand-in for Media3's skip-silence listener event (a lambda of the player): it tells a listener the new
// skip-silence setting.
package audio;

public class SkipSilenceChangedEvent implements androidx.media3.common.util.ListenerSet.Event<Object> {
    public final boolean value;
    public final int kind;
    public SkipSilenceChangedEvent(boolean value, int kind) {
        this.value = value;
        this.kind = kind;
    }
    @Override public void invoke(Object listener) {
        if (listener instanceof androidx.media3.common.Player.Listener) {
            ((androidx.media3.common.Player.Listener) listener).onSkipSilenceEnabledChanged(value);
        }
    }
}

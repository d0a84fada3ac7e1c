// Stands in for ExoPlayer 2.18.1's SimpleExoPlayer (ExoPlayer 2 is not served), as the VAST player reaches it. Plain: it keeps its listeners and play-when-ready flag; events reach the listeners only when a caller fires them.
package P4;

import java.util.concurrent.CopyOnWriteArraySet;

public class j0_2 implements b0_2 {
    public final s_2 b;
    public final CopyOnWriteArraySet<Z_2> listeners = new CopyOnWriteArraySet<>();
    public boolean playWhenReady;

    public j0_2(h_2 builder) {
        this.b = new s_2(builder);
    }

    // blockUntilConstructorFinished()
    public void A() {
    }

    // addListener
    public void c(Z_2 listener) {
        listeners.add(listener);
    }

    // removeListener
    public void i(Z_2 listener) {
        listeners.remove(listener);
    }

    public void setPlayWhenReady(boolean playWhenReady) {
        this.playWhenReady = playWhenReady;
    }

    public long getCurrentPosition() {
        return b.getCurrentPosition();
    }

    public long getDuration() {
        return b.getDuration();
    }
}

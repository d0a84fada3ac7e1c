// Stands in for ExoPlayer 2.18.1's BandwidthMeter.EventListener.EventDispatcher.HandlerAndListener (ExoPlayer 2 is not served), as the VAST player reaches it. Plain.
package E5;

public final class c_2 {
    public final Object b;
    public boolean c;

    public c_2(Object listener) {
        this.b = listener;
    }
}

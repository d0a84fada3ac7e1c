// Stands in for ExoPlayer 2.18.1's DefaultBandwidthMeter (ExoPlayer 2 is not served), as the VAST player reaches it. Plain.
package E5;

import java.util.concurrent.CopyOnWriteArrayList;

public class l_2 implements e_2 {
    public final Dispatcher b = new Dispatcher();

    // BandwidthMeter.EventListener.EventDispatcher
    public static final class Dispatcher {
        public final CopyOnWriteArrayList<c_2> a = new CopyOnWriteArrayList<>();
    }
}

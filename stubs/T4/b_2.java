// Stands in for ExoPlayer 2.18.1's MediaSourceEventListener.EventDispatcher (ExoPlayer 2 is not served), as the VAST player reaches it. Plain.
package T4;

import java.util.concurrent.CopyOnWriteArrayList;

public class b_2 {
    public final CopyOnWriteArrayList<q5.q_2> c = new CopyOnWriteArrayList<>();
}

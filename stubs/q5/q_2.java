// Stands in for ExoPlayer 2.18.1's MediaSourceEventListener.EventDispatcher.ListenerAndHandler (ExoPlayer 2 is not served), as the VAST player reaches it. Plain.
package q5;

import android.os.Handler;

public class q_2 {
    public Handler a;
    public r_2 b;
}

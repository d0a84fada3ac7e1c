// Stands in for ExoPlayer 2.18.1's ListenerSet (ExoPlayer 2 is not served), as the VAST player reaches it. Plain.
package F5;

import java.util.concurrent.CopyOnWriteArraySet;

public final class k_2 {
    public boolean a;
    public final i_2 d = new i_2() {
        @Override
        public void e(Object listener, f_2 flags) {
        }
    };
    public final CopyOnWriteArraySet<j> e = new CopyOnWriteArraySet<>();

    // sendEvent(eventFlag, event)
    public void c(int eventFlag, Object event) {
    }
}

// Stands in for ExoPlayer 2.18.1's ListenerSet.IterationFinishedEvent (ExoPlayer 2 is not served), as the VAST player reaches it. Plain.
package F5;

public interface i_2 {
    void e(Object listener, f_2 flags);
}

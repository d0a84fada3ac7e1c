// Stands in for ExoPlayer 2.18.1's ProgressiveMediaSource (ExoPlayer 2 is not served), as the VAST player reaches it. Plain.
package q5;

public class y_2 extends a_2 {
    public final P4.J_2 a;
    public final T4.b_2 c = new T4.b_2();

    public y_2(P4.J_2 mediaItem, d7.e_2 dataSourceFactory, m7.e_2 progressiveMediaExtractorFactory, T4.e_2 drmSessionManager, j6.f_2 loadErrorHandlingPolicy) {
        this.a = mediaItem;
    }

    // removeEventListener
    public void n(r_2 eventListener) {
        for (q_2 listenerAndHandler : c.c) {
            if (listenerAndHandler.b == eventListener) {
                c.c.remove(listenerAndHandler);
            }
        }
    }
}

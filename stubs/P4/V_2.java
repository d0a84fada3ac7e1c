// Stands in for ExoPlayer 2.18.1's PlaybackInfo (ExoPlayer 2 is not served), as the VAST player reaches it. Plain.
package P4;

import q5.o_2;

public class V_2 {
    public final q0_2 a;
    public final o_2 b;
    public final int e;
    public long p;
    public long q;
    public long r;

    public V_2(q0_2 timeline, o_2 periodId, int playbackState) {
        this.a = timeline;
        this.b = periodId;
        this.e = playbackState;
    }

    // copyWithPlaybackState
    public V_2 e(int playbackState) {
        return new V_2(a, b, playbackState);
    }

    // copyWithLoadingMediaPeriodId
    public V_2 a(o_2 periodId) {
        return new V_2(a, periodId, e);
    }
}

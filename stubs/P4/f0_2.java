// Stands in for ExoPlayer 2.18.1's PlaylistTimeline (ExoPlayer 2 is not served), as the VAST player reaches it. Plain: one window per holder.
package P4;

import java.util.ArrayList;

import q5.C_2;

public class f0_2 extends q0_2 {
    public final int d;

    public f0_2(ArrayList holders, C_2 shuffleOrder) {
        this.d = holders.size();
    }

    @Override
    public boolean p() {
        return d == 0;
    }
}

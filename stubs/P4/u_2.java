// Stands in for ExoPlayer 2.18.1's ExoPlayerImplInternal.MediaSourceListUpdateMessage (ExoPlayer 2 is not served), as the VAST player reaches it. Plain.
package P4;

import java.util.ArrayList;

import q5.C_2;

public class u_2 {
    public u_2(ArrayList holders, C_2 shuffleOrder, int windowIndex, long positionUs) {
    }
}

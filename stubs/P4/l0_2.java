// Stands in for ExoPlayer 2.18.1's StreamVolumeManager (ExoPlayer 2 is not served), as the VAST player reaches it. Plain.
package P4;

import android.content.Context;

public class l0_2 {
    public final Context a;
    public C0.r_2 e;

    public l0_2(Context context) {
        this.a = context;
    }
}

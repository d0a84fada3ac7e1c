// Stands in for ExoPlayer 2.18.1's ExoPlayer.Builder (ExoPlayer 2 is not served), as the VAST player reaches it. Plain.
package P4;

import android.content.Context;

public class h_2 {
    public final Context a;
    public Object e;
    public boolean r;

    public h_2(Context context) {
        this.a = context;
    }
}

// Stands in for ExoPlayer 2.18.1's DefaultTrackSelector (ExoPlayer 2 is not served), as the VAST player reaches it. Plain.
package C5;

import android.content.Context;

public class r_2 {
    public r_2(Context context) {
    }

    // release()
    public void a() {
    }
}

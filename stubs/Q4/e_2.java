// Stands in for ExoPlayer 2.18.1's DefaultAnalyticsCollector (ExoPlayer 2 is not served), as the VAST player reaches it. Plain.
package Q4;

import android.os.Handler;
import android.os.Looper;

public class e_2 {
    public final F5.w_2 h = new F5.w_2(new Handler(Looper.getMainLooper()));
}

// Stands in for ExoPlayer 2.18.1's Assertions merged with Log (ExoPlayer 2 is not served), as the VAST player reaches it; it hands the work to Media3's Assertions and Log.
package F5;

import androidx.media3.common.util.Assertions;
import androidx.media3.common.util.Log;

public final class a_2 {
    private a_2() {
    }

    // checkState
    public static void i(boolean expression) {
        Assertions.checkState(expression);
    }

    // checkStateNotNull
    public static <T> T j(T reference) {
        return Assertions.checkStateNotNull(reference);
    }

    // Log.i
    public static void u(String tag, String message) {
        Log.i(tag, message);
    }

    // Log.w
    public static void E(String tag, String message, Throwable throwable) {
        Log.w(tag, message, throwable);
    }
}

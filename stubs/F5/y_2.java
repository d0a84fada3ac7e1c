// Stands in for ExoPlayer 2.18.1's Util (ExoPlayer 2 is not served), as the VAST player reaches it; it hands the work to Media3's Util.
package F5;

import androidx.media3.common.util.Util;

public final class y_2 {
    public static final int a = Util.SDK_INT;
    public static final String e = Util.DEVICE_DEBUG_INFO;

    private y_2() {
    }

    // constrainValue
    public static float f(float value, float min, float max) {
        return Util.constrainValue(value, min, max);
    }

    // msToUs
    public static long w(long timeMs) {
        return Util.msToUs(timeMs);
    }
}

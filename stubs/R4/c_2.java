// Stands in for ExoPlayer 2.18.1's private AudioAttributes.Api29 (ExoPlayer 2 is not served): sets the allowed
// capture policy.
package R4;

import android.media.AudioAttributes;

public final class c_2 {
    private c_2() {
    }

    public static void a(AudioAttributes.Builder builder, int allowedCapturePolicy) {
        builder.setAllowedCapturePolicy(allowedCapturePolicy);
    }
}

// Stands in for ExoPlayer 2.18.1's private AudioAttributes.Api32 (ExoPlayer 2 is not served): sets the
// spatialization behavior.
package R4;

import android.media.AudioAttributes;

public final class d_2 {
    private d_2() {
    }

    public static void a(AudioAttributes.Builder builder, int spatializationBehavior) {
        builder.setSpatializationBehavior(spatializationBehavior);
    }
}

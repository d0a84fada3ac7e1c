// Stands in for ExoPlayer 2.18.1's MediaItem.LiveConfiguration (ExoPlayer 2 is not served), as the VAST player reaches it. Plain.
package P4;

public class F_2 {
    public F_2(long targetOffsetMs, long minOffsetMs, long maxOffsetMs, float minPlaybackSpeed, float maxPlaybackSpeed) {
    }
}

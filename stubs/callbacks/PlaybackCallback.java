// Stands in for the ad SDK's playback callback (only its type is used).
package callbacks;

public interface PlaybackCallback {
}

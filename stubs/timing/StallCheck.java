// Stands in for the ad SDK's stall check: the uptime (SystemClock.uptimeMillis) by which playback must
// have moved on.
package timing;

public final class StallCheck {
    public final long deadline;

    public StallCheck(long deadline) {
        this.deadline = deadline;
    }
}

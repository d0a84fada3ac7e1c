// Stands in for ExoPlayer 2.18.1's Timeline (ExoPlayer 2 is not served), as the VAST player reaches it. Plain.
package P4;

public class q0_2 {
    // isEmpty()
    public boolean p() {
        return true;
    }

    // getFirstWindowIndex(shuffleModeEnabled)
    public int a(boolean shuffleModeEnabled) {
        return p() ? -1 : 0;
    }
}

// Stand-in for ExoPlayer 2's private VideoFrameReleaseHelper.DisplayHelper (ExoPlayer 2 is not served): registers
// a listener that is told the default display.
package G5;

public interface p_2 {
    void b(C4.b_2 listener);
}

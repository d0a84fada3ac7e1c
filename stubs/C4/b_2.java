// Stand-in for ExoPlayer 2's private VideoFrameReleaseHelper.DisplayHelper.Listener (ExoPlayer 2 is not served):
// told the default display.
package C4;

import android.view.Display;

public interface b_2 {
    void d(Display display);
}

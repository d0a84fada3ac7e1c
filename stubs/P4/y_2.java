// Stands in for ExoPlayer 2.18.1's ExoPlayerLibraryInfo (ExoPlayer 2 is not served), as the VAST player reaches it. Plain.
package P4;

import java.util.HashSet;

public final class y_2 {
    public static final HashSet a = new HashSet();
    public static String b = "goog.exo.core";

    private y_2() {
    }
}

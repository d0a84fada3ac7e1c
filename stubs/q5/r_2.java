// Stands in for ExoPlayer 2.18.1's MediaSourceEventListener (ExoPlayer 2 is not served), as the VAST player reaches it (each callback does nothing by default).
package q5;

import java.io.IOException;

public interface r_2 {
    default void onLoadStarted(int windowIndex, o_2 mediaPeriodId, f_2 loadEventInfo, k_2 mediaLoadData) {}

    default void onLoadCompleted(int windowIndex, o_2 mediaPeriodId, f_2 loadEventInfo, k_2 mediaLoadData) {}

    default void onLoadCanceled(int windowIndex, o_2 mediaPeriodId, f_2 loadEventInfo, k_2 mediaLoadData) {}

    default void onLoadError(int windowIndex, o_2 mediaPeriodId, f_2 loadEventInfo, k_2 mediaLoadData, IOException error, boolean wasCanceled) {}

    default void onDownstreamFormatChanged(int windowIndex, o_2 mediaPeriodId, k_2 mediaLoadData) {}
}

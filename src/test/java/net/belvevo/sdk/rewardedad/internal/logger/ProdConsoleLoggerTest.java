/*
 * Checks through Robolectric's log capture that debug and error lines go to one tag with their
 * level kept.
 */
package net.belvevo.sdk.rewardedad.internal.logger;

import static org.junit.Assert.assertEquals;

import android.util.Log;

import java.util.List;
import java.util.UUID;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class ProdConsoleLoggerTest {

    @Test
    public void logsEveryLevelUnderOneTagWithTheFrameAndSession() {
        UUID session = UUID.fromString("00000000-0000-0000-0000-000000000001");
        ProdConsoleLogger logger = new ProdConsoleLogger("f1", session);
        logger.d("load", "done");
        logger.e("play", "failed");

        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("Belvevo");
        // Two calls give two lines, in call order.
        assertEquals(2, logs.size());
        assertEquals(Log.DEBUG, logs.get(0).type);
        // Each line is the tag in brackets, the message, then the frame id and session id in
        // parentheses.
        assertEquals("[load] done (f1/00000000-0000-0000-0000-000000000001)", logs.get(0).msg);
        assertEquals(Log.ERROR, logs.get(1).type);
    }
}

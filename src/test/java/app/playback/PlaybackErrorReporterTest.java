/*
 * Drives a PlaybackErrorReporter through a real ExoPlayer and through direct listener calls. Every
 * runnable its EventDispatcher posts is captured instead of run. The tests then read the captured
 * ErrorEventTask and StateEventTask objects. Robolectric's main looper is idled by hand, so
 * time-based work runs only when a test advances it.
 */
package app.playback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import actions.EventDispatcher;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;

import androidx.media3.common.MediaItem;
import androidx.media3.common.PlaybackException;
import androidx.media3.exoplayer.ExoPlayer;

import errors.PlayerErrorCode;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import timing.StallCheck;

@RunWith(RobolectricTestRunner.class)
public class PlaybackErrorReporterTest {

    // The dispatcher's handler: keeps what is posted to it.
    static final class RecordingHandler extends Handler {
        final List<Runnable> posted = new ArrayList<>();

        RecordingHandler() {
            super(Looper.getMainLooper());
        }

        /**
         * Handler.post ends up in sendMessageAtTime, so keeping the callback and returning true
         * records each post without queuing it. Nothing posted through this handler ever runs.
         */
        @Override
        public boolean sendMessageAtTime(Message msg, long uptimeMillis) {
            posted.add(msg.getCallback());
            return true;
        }
    }

    private ExoPlayer player;
    private RecordingHandler handler;
    private PlaybackErrorReporter reporter;

    @Before
    public void setUp() {
        player = new ExoPlayer.Builder(RuntimeEnvironment.getApplication()).build();
        handler = new RecordingHandler();
        reporter = new PlaybackErrorReporter(player, null, 1000L, new EventDispatcher(handler));
    }

    @After
    public void tearDown() {
        player.release();
    }

    /**
     * The player can post state events before its error, so this takes the first ErrorEventTask
     * rather than the first post. It returns null if no error has come yet.
     */
    private ErrorEventTask firstError() {
        for (Runnable each : handler.posted) {
            if (each instanceof ErrorEventTask) {
                return (ErrorEventTask) each;
            }
        }
        return null;
    }

    private PlayerErrorCode lastErrorCode() {
        // Assumes the most recent post is an ErrorEventTask; any other task fails the cast.
        return ((ErrorEventTask) handler.posted.get(handler.posted.size() - 1)).entry.code;
    }

    @Test
    public void reportsThePlayersErrorWithItsMappedCode() throws InterruptedException {
        player.setMediaItem(MediaItem.fromUri(Uri.fromFile(new File("/no/such/ad.mp4"))));
        player.prepare();
        // Loading the missing file fails off the main thread. The loop therefore sleeps in real
        // time and idles the main looper so the player's messages arrive, giving up after 10
        // seconds.
        long end = System.currentTimeMillis() + 10_000;
        while (firstError() == null && System.currentTimeMillis() < end) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        }

        ErrorEventTask task = firstError();
        assertEquals(PlayerErrorCode.EXO_PLAYER_ERROR_CODE_IO_FILE_NOT_FOUND, task.entry.code);
        // The cause is the same exception object the player reports.
        assertSame(player.getPlayerError(), task.entry.cause);
    }

    @Test
    public void mapsAudioTrackAndUnlistedCodes() {
        // Each call posts one ErrorEventTask, so the last post carries the mapping for the
        // exception just passed. Codes without a mapping, 3000 and 7000 here, fall back to the
        // unknown code.
        reporter.onPlayerError(new PlaybackException("init", null, 5001));
        assertEquals(PlayerErrorCode.EXO_PLAYER_ERROR_CODE_AUDIO_TRACK_INIT_FAILED, lastErrorCode());
        reporter.onPlayerError(new PlaybackException("drm", null, 6008));
        assertEquals(PlayerErrorCode.EXO_PLAYER_ERROR_CODE_DRM_LICENSE_EXPIRED, lastErrorCode());
        reporter.onPlayerError(new PlaybackException("parsing", null, 3000));
        assertEquals(PlayerErrorCode.EXO_PLAYER_UNKNOWN_ERROR_CODE, lastErrorCode());
        reporter.onPlayerError(new PlaybackException("newer", null, 7000));
        assertEquals(PlayerErrorCode.EXO_PLAYER_UNKNOWN_ERROR_CODE, lastErrorCode());
    }

    @Test
    public void postsBufferingReadyAndEndedButNotIdle() {
        // States 1 to 4 are Media3's idle, buffering, ready and ended. Idle posts nothing, and the
        // other three post events 7, 1 and 2 in that order.
        reporter.onPlaybackStateChanged(1);
        reporter.onPlaybackStateChanged(2);
        reporter.onPlaybackStateChanged(3);
        reporter.onPlaybackStateChanged(4);

        assertEquals(3, handler.posted.size());
        assertEquals(7, ((StateEventTask) handler.posted.get(0)).event);
        assertEquals(1, ((StateEventTask) handler.posted.get(1)).event);
        assertEquals(2, ((StateEventTask) handler.posted.get(2)).event);
    }

    @Test
    public void reportsAStallOnlyAfterItsDeadlineUnlessCancelled() {
        StallCheck check = new StallCheck(SystemClock.uptimeMillis() + 1000);
        reporter.scheduleStallCheck(check);
        // At exactly 1000 ms nothing is reported yet. The stall error arrives within the next 500
        // ms, with no cause.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        assertTrue(handler.posted.isEmpty());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals(PlayerErrorCode.FIVE_EXO_PLAYER_ERROR_STALL_TIMEOUT, lastErrorCode());
        assertNull(((ErrorEventTask) handler.posted.get(0)).entry.cause);

        StallCheck cancelled = new StallCheck(SystemClock.uptimeMillis() + 1000);
        // The check is stored as pendingCheck before it is scheduled. Once it is cancelled, 3000
        // ms of looper time add nothing to the single earlier post.
        reporter.pendingCheck = cancelled;
        reporter.scheduleStallCheck(cancelled);
        reporter.cancelPendingCheck();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000));
        assertEquals(1, handler.posted.size());
    }
}

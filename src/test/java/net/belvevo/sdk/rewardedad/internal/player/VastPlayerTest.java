/*
 * Drives the VAST player through the listeners its internal player registers, recording each
 * callback as a string in events so a test can compare the whole sequence. setUp gives the player
 * its view, a main-looper handler and the ad, then reads back the player that VastPlayer attached
 * to the view. playerState replays a playback state to every registered listener, and the main
 * looper is idled to run the progress polling posted to the handler.
 */
package net.belvevo.sdk.rewardedad.internal.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import androidx.media3.common.PlaybackException;

import com.google.android.exoplayer2.ui.PlayerView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;

import net.belvevo.sdk.rewardedad.internal.logger.ConsoleLogger;
import net.belvevo.sdk.rewardedad.internal.logger.ProdConsoleLogger;
import net.belvevo.sdk.rewardedad.internal.vast.ErrorContainer;
import net.belvevo.sdk.rewardedad.internal.vast.VastAd;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import P4.Z_2;
import P4.j0_2;

@RunWith(RobolectricTestRunner.class)
public class VastPlayerTest {
    private final List<String> events = new ArrayList<>();
    private final VastAd ad = new VastAd();
    private PlayerView view;
    private VastPlayer vastPlayer;
    private j0_2 exoPlayer;

    private final VastPlayer.Listener listener = new VastPlayer.Listener() {
        @Override
        public void vastPlayerBecameReady() {
            events.add("ready");
        }

        @Override
        public void vastPlayerFailedReady(Exception error) {
            events.add("failedReady");
        }

        @Override
        public void vastPlayerStarted() {
            events.add("started");
        }

        @Override
        public void vastPlayerResumed() {
            events.add("resumed");
        }

        @Override
        public void vastPlayerReachedFirstQuartile() {
            events.add("firstQuartile");
        }

        @Override
        public void vastPlayerReachedMidpoint() {
            events.add("midpoint");
        }

        @Override
        public void vastPlayerReachedThirdQuartile() {
            events.add("thirdQuartile");
        }

        @Override
        public void vastPlayerReachedComplete() {
            events.add("complete");
        }

        @Override
        public void vastPlayerReachedProgressOffset(List<String> absoluteUrls) {
            events.add("progress " + absoluteUrls);
        }

        @Override
        public void vastPlayerEnded() {
            events.add("ended");
        }

        @Override
        public void vastPlayerPaused() {
            events.add("paused");
        }

        @Override
        public void vastPlayerErrorOccurred(ErrorContainer errContainer, List<String> wrapperErrorUrls) {
            // Error events carry the code, the message and the error URLs passed in, so one string
            // checks all three.
            events.add("error " + errContainer.code + " " + errContainer.message + " " + wrapperErrorUrls);
        }
    };

    @Before
    public void setUp() {
        view = new PlayerView(RuntimeEnvironment.getApplication());
        ProdConsoleLogger log = new ProdConsoleLogger("f1", UUID.randomUUID());
        vastPlayer = new VastPlayer(view, Uri.parse("https://ads.example/ad.mp4"), new Handler(Looper.getMainLooper()),
                listener, ad, new ConsoleLogger(log, log));
        exoPlayer = (j0_2) view.getPlayer();
    }

    private void playerState(int state) {
        for (Z_2 each : exoPlayer.listeners) {
            // Reports playWhenReady as true with each state.
            each.onPlayerStateChanged(true, state);
        }
    }

    @Test
    public void reportsReadyProgressPauseResumeAndEnd() {
        vastPlayer.load();
        exoPlayer.b.duration = 1000;
        playerState(2);
        playerState(3);
        // A repeated ready state reports ready only once.
        playerState(3);
        assertEquals(Arrays.asList("ready"), events);

        vastPlayer.play();
        assertTrue(exoPlayer.playWhenReady);
        exoPlayer.b.currentPosition = 100;
        // Idling runs the progress polling, which sees the position move to 100 and reports the
        // start.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        vastPlayer.pause();
        vastPlayer.play();
        playerState(4);

        // Pause and play after starting give paused and resumed, and state 4 gives ended.
        assertEquals(Arrays.asList("ready", "started", "paused", "resumed", "ended"), events);
        assertTrue(vastPlayer.isEnded());
        assertEquals(100, vastPlayer.getCurrentTime());
    }

    @Test
    public void aPlayerErrorReleasesThePlayerAndReportsTheAdsErrorUrls() {
        ad.errors.add("https://ads.example/error");
        // Iterates over a copy because handling the error removes every listener from the list.
        for (Z_2 each : new ArrayList<>(exoPlayer.listeners)) {
            each.onPlayerError(new PlaybackException("boom", null, PlaybackException.ERROR_CODE_DECODING_FAILED));
        }

        // A decoding failure is reported as the general linear error, with the exception message
        // and the ad's error URL.
        assertEquals(Arrays.asList("error VAST_ERROR_GENERAL_LINEAR_ERROR boom [https://ads.example/error]"), events);
        assertTrue(vastPlayer.isReleased());
        assertTrue(exoPlayer.listeners.isEmpty());
        assertNull(view.getPlayer());
        assertEquals(0, vastPlayer.getCurrentTime());
        // After release the current time reads 0 and loading again throws.
        assertThrows(IllegalStateException.class, vastPlayer::load);
    }

    @Test
    public void playBeforeReadyOnlyLogsAndAnUnknownStateThrows() {
        vastPlayer.play();
        vastPlayer.pause();
        // Before ready, play and pause only log: the player is not set to play and no event fires.
        assertFalse(exoPlayer.playWhenReady);
        assertEquals(Arrays.asList(), events);
        // An unrecognised state throws.
        assertThrows(IllegalStateException.class, () -> playerState(5));
    }
}

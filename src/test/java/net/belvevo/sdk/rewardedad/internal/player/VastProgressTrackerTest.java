/*
 * Runs the progress tracker with a position the test sets and a scheduler that only adds tasks to
 * a list. Each tick sets the position and runs one round of the queued tasks, so the test controls
 * every polling step.
 */
package net.belvevo.sdk.rewardedad.internal.player;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.Test;

public class VastProgressTrackerTest {
    private final List<Runnable> queue = new ArrayList<>();
    private final List<String> events = new ArrayList<>();
    private long position;

    private final VastProgressTracker.Listener listener = new VastProgressTracker.Listener() {
        @Override
        public void videoViewStarted() {
            events.add("start");
        }

        @Override
        public void videoViewReachedFirstQuartile() {
            events.add("firstQuartile");
        }

        @Override
        public void videoViewReachedMidpoint() {
            events.add("midpoint");
        }

        @Override
        public void videoViewReachedThirdQuartile() {
            events.add("thirdQuartile");
        }

        @Override
        public void videoViewReachedComplete() {
            events.add("complete");
        }

        @Override
        public void videoViewReachedProgressOffset(List<String> uri) {
            events.add("progress " + uri);
        }
    };

    /**
     * The last argument is the duration; a position of 300 against it passes only the first
     * quartile.
     */
    private final VastProgressTracker tracker = new VastProgressTracker(listener, () -> position, queue::add, 1000);

    // Runs what is queued now; what those runs queue waits for the next tick.
    private void tick(long newPosition) {
        position = newPosition;
        List<Runnable> due = new ArrayList<>(queue);
        queue.clear();
        for (Runnable runnable : due) {
            runnable.run();
        }
    }

    @Test
    public void firesQuartilesInOrderAndCompleteWhenThePositionStopsAtTheDuration() {
        tracker.start();
        tick(0);
        tick(0);
        // Polling at position 0 reports nothing yet.
        assertEquals(Arrays.asList(), events);
        tick(300);
        tick(300);
        tick(300);
        // By the third tick at 300 the start and the first quartile have fired, and nothing later.
        assertEquals(Arrays.asList("start", "firstQuartile"), events);
        for (int i = 0; i < 6; i++) {
            // Six rounds at the duration give the remaining quartiles and then complete.
            tick(1000);
        }
        assertEquals(Arrays.asList("start", "firstQuartile", "midpoint", "thirdQuartile", "complete"), events);
        // After the last quartile the polling ends.
        assertEquals(0, queue.size());
    }

    @Test
    public void reportsCustomOffsetsOnceTogetherAndStopsPolling() {
        // Two URLs at the same offset, 500, are reported together in one callback.
        tracker.addCustomProgress(500, "u1");
        tracker.addCustomProgress(500, "u2");
        tracker.addCustomProgress(800, "u3");
        tracker.start();
        // Position 600 passes offset 500 only; 900 then passes 800.
        tick(600);
        tick(600);
        tick(900);
        tick(900);
        tracker.stop();
        // Callbacks already queued still run, but the polling ends.
        tick(900);

        // Each offset fires once although its position was polled twice.
        assertEquals(Arrays.asList("progress [u1, u2]", "progress [u3]"),
                events.stream().filter(e -> e.startsWith("progress")).collect(Collectors.toList()));
        assertEquals(0, queue.size());
    }
}

/*
 * AtomicLazy holds back its initializer until the first getValue, runs it once and returns the
 * same result on later reads. Before that read, isInitialized is false and toString gives a fixed
 * placeholder message.
 */
package app.signal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;

public class AtomicLazyTest {
    @Test
    public void initializerRunsOnceOnFirstRead() {
        final AtomicInteger runs = new AtomicInteger();
        final AtomicLazy lazy = new AtomicLazy(() -> "value " + runs.incrementAndGet());
        assertFalse(lazy.isInitialized());
        assertEquals("Lazy value not initialized yet.", lazy.toString());

        assertEquals("value 1", lazy.getValue());
        assertEquals("value 1", lazy.getValue());
        assertTrue(lazy.isInitialized());
        assertEquals(1, runs.get());
    }
}

/*
 * Segments link backward only: the first has no prev, and a later segment keeps the one passed in,
 * here with id 1 and no pointers yet.
 */
package app.semaphore

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test

class SemaphoreSegmentFactoryTest {
    @Test
    fun eachNewSegmentFollowsThePreviousOneWithNoPointers() {
        val first = SemaphoreSegmentFactory(0L, null)
        val second = SemaphoreSegmentFactoryAlt(1L, first)
        assertNull(first.prev)
        assertSame(first, second.prev)
        assertEquals(1L, second.id)
        assertEquals(0, second.pointers)
    }
}

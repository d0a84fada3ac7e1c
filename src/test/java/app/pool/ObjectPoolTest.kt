/*
 * Pools hold released instances up to a fixed capacity and hand them back newest first. acquire
 * gives null when the pool is empty.
 */
package app.pool

import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test

class ObjectPoolTest {
    private val first = Any()
    private val second = Any()

    @Test
    fun releasedInstancesComeBackLastInFirstOutUntilThePoolIsFull() {
        val pool = SynchronizedObjectPool<Any>(2)
        assertNull(pool.acquire())
        assertTrue(pool.releaseSafely(first))
        assertTrue(pool.releaseSafely(second))
        // A third release into a pool of capacity 2 returns false, and that instance is not kept.
        assertFalse(pool.releaseSafely(Any()))
        assertSame(second, pool.acquire())
        assertSame(first, pool.acquire())
        assertNull(pool.acquire())
    }

    @Test
    fun anInstanceAlreadyInThePoolIsRejected() {
        // Releasing an instance the pool already holds throws IllegalStateException.
        val pool = ObjectPool<Any>(2)
        pool.releaseSafely(first)
        assertThrows(IllegalStateException::class.java) { pool.releaseSafely(first) }
    }
}

/*
 * Registers OnTimeout clauses on a SelectImplementation through SelectRegisterFunction.REGISTER. A
 * zero timeout selects at once with Unit and keeps no handle. A positive timeout leaves the select
 * unchosen, holding a DisposableHandle, until the delay passes and that clause is selected.
 */
package app.sink

import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.DisposableHandle
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test

class SelectTimeoutTest {
    @Test
    fun aZeroTimeoutCompletesAtOnceAndAPositiveOneAfterTheDelay() {
        val now = SelectImplementation<Unit>(EmptyCoroutineContext)
        SelectRegisterFunction.REGISTER.invoke(OnTimeout(0), now, null)
        assertEquals(Unit, now.internalResult)
        assertNull(now.disposableHandleOrSegment)

        val later = SelectImplementation<Unit>(EmptyCoroutineContext)
        val clause = OnTimeout(50)
        SelectRegisterFunction.REGISTER.invoke(clause, later, null)
        assertNull(later.selected)
        assertTrue(later.disposableHandleOrSegment is DisposableHandle)
        // Real time passes here, so the poll allows up to five seconds for the 50 ms timeout.
        val deadline = System.currentTimeMillis() + 5000
        while (later.selected == null && System.currentTimeMillis() < deadline) Thread.sleep(10)
        assertSame(clause, later.selected)
        assertEquals(Unit, later.internalResult)
    }
}

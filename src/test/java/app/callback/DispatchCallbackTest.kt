/*
 * Checks two DispatchCallback kinds: kind 0 withdraws its runnable from the main handler, and kind
 * 3 unlocks a Mutex.
 */
package app.callback

import android.os.Looper
import androidx.core.util.Consumer
import app.dispatch.TaskRunnable
import java.time.Duration
import kotlinx.coroutines.sync.Mutex
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class DispatchCallbackTest {
    @Test
    fun aPendingMainThreadBlockIsWithdrawnAndALockReleased() {
        val ran = mutableListOf<Any?>()
        val main = MainHandler.Main!!
        val kept = TaskRunnable(15, Consumer<Any?> { ran += it }, "kept")
        val withdrawn = TaskRunnable(15, Consumer<Any?> { ran += it }, "withdrawn")
        main.handler.postDelayed(kept, 100)
        main.handler.postDelayed(withdrawn, 100)
        // Only the runnable passed in is removed; kept has the same 100 ms delay and still runs
        // when the looper advances 200 ms.
        DispatchCallback(0, main, withdrawn).invoke(null)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        assertEquals(listOf("kept"), ran)

        val mutex = Mutex(locked = true)
        // A locked Mutex comes back unlocked after one call.
        DispatchCallback(3, mutex, null).invoke(null)
        assertFalse(mutex.isLocked)
    }
}

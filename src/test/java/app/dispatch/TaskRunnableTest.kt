/*
 * Covers several TaskRunnable constructors: delivering a finished future to a FutureCallback,
 * draining a SerialQueue, running tasks for a LimitedDispatcher, releasing a Releasable after a
 * task, and resuming a Continuation with a failure. Every case records into the shared seen list
 * and checks it after run returns.
 */
package app.dispatch

import app.core.Releasable
import app.serial.SerialQueue
import app.tasks.LimitedDispatcher
import com.google.common.util.concurrent.FutureCallback
import com.google.common.util.concurrent.SettableFuture
import java.io.IOException
import java.util.ArrayDeque
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineDispatcher
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Test

class TaskRunnableTest {
    private val seen = mutableListOf<Any?>()

    @Test
    fun aFutureCallbackGetsTheValueOrTheUnwrappedFailure() {
        val callback = object : FutureCallback<Any?> {
            override fun onSuccess(result: Any?) { seen += result }
            override fun onFailure(t: Throwable) { seen += t }
        }
        val done = SettableFuture.create<Any?>().apply { set("value") }
        val failure = IOException("down")
        val failed = SettableFuture.create<Any?>().apply { setException(failure) }
        TaskRunnable(0, done, callback).run()
        TaskRunnable(0, failed, callback).run()
        // The failure reaches onFailure as the IOException itself, not wrapped in an
        // ExecutionException.
        assertEquals(listOf("value", failure), seen)
    }

    @Test
    fun theSerialWorkerDrainsTheQueuePastAFailingTaskAndGoesIdle() {
        val queue = SerialQueue()
        val worker = TaskRunnable(queue)
        queue.queue.add(Runnable { seen += worker.toString().startsWith("SequentialExecutorWorker{running=") })
        queue.queue.add(Runnable { throw IllegalStateException("task failed") })
        queue.queue.add(Runnable { seen += "last" })
        // The throwing middle task neither stops the drain nor escapes run, and the first task saw
        // the worker describe itself as running.
        worker.run()
        assertEquals(listOf(true, "last"), seen)
        assertEquals(1, queue.state)
        assertEquals(1L, queue.workerRunCount)
        assertEquals("SequentialExecutorWorker{state=IDLE}", worker.toString())

        // With the queue's state set to 4, run returns without taking the queued task.
        queue.state = 4
        queue.queue.add(Runnable { seen += "not while another worker runs" })
        worker.run()
        assertEquals(1, queue.queue.size)
    }

    @Test
    fun theLimitedWorkerRunsSixteenTasksThenHandsTheRestBack() {
        val handedBack = mutableListOf<Runnable>()
        val scheduler = object : CoroutineDispatcher() {
            override fun dispatch(context: CoroutineContext, block: Runnable) { handedBack += block }
        }
        // Nineteen tasks, numbered 1 to 19, wait behind the initial task 0.
        val pending = ArrayDeque((1 until 20).map { n -> Runnable { seen += n } })
        val limited = object : LimitedDispatcher(scheduler) {
            override fun nextTask(): Runnable? = pending.poll()
            // The limited dispatcher's own dispatch is a no-op, so any hand-back the test sees
            // went to the scheduler.
            override fun dispatch(context: CoroutineContext, block: Runnable) = Unit
        }
        val worker = TaskRunnable(12, Runnable { seen += 0 }, limited)
        worker.run()
        // The worker ran task 0 and then 15 polled tasks, sixteen in all, before passing itself to
        // the scheduler.
        assertEquals((0 until 16).toList(), seen)
        assertEquals(listOf<Runnable>(worker), handedBack)

        // Running the handed-back worker takes the remaining four tasks, 16 to 19.
        handedBack.single().run()
        assertEquals((0 until 20).toList(), seen)
    }

    @Test
    fun aWrappedTaskReleasesItsExecutorEvenWhenItThrows() {
        val lock = object : Releasable {
            override val monitor = Any()
            override fun release() { seen += "released" }
        }
        assertThrows(IllegalStateException::class.java) {
            // The task's exception propagates out of run, yet release has already been called.
            TaskRunnable(27, lock, Runnable { throw IllegalStateException("boom") }).run()
        }
        assertEquals(listOf("released"), seen)
    }

    @Test
    fun aSuspendedCallResumesWithTheFailure() {
        val failure = IOException("no route")
        val continuation = object : Continuation<Any?> {
            override val context = EmptyCoroutineContext
            override fun resumeWith(result: Result<Any?>) { seen += result.exceptionOrNull() }
        }
        TaskRunnable(10, continuation, failure).run()
        // resumeWith receives a failed Result holding the very exception given to the constructor.
        assertSame(failure, seen.single())
    }
}

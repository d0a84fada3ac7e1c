// Stands in for the download library's core and its executor supplier (not served here): the
// executors that run downloads and background work, and the future of a submitted download.
package app.wrapper

import java.util.concurrent.Executor
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.Future
import java.util.concurrent.FutureTask
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

/** The download library's core: one executor supplier for the whole process. */
class b_2 {
    @JvmField
    val executorSupplier: WrapperExecutor = WrapperExecutor()
}

/** Executor supplier: a pool for downloads and a single thread for background work. */
class WrapperExecutor {
    @JvmField
    val downloadExecutor: ExecutorService = DownloadExecutor(Runtime.getRuntime().availableProcessors() * 2 + 1)

    @JvmField
    val backgroundExecutor: Executor = Executors.newSingleThreadExecutor()
}

/** A submitted download; cancelling it interrupts the running download. */
class TaskFuture(task: Runnable) : FutureTask<Any?>(task, null)

private class DownloadExecutor(threads: Int) :
    ThreadPoolExecutor(threads, threads, 0L, TimeUnit.MILLISECONDS, LinkedBlockingQueue()) {
    override fun submit(task: Runnable): Future<*> {
        val future = TaskFuture(task)
        execute(future)
        return future
    }
}

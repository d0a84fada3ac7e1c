// Stand-in for Guava's private SequentialExecutor state as its worker reaches it: the task queue, the
// worker state (1 idle, 2 queuing, 3 queued, 4 running), the count of worker runs and the logger.
package app.serial

import java.util.ArrayDeque
import java.util.logging.Logger

class SerialQueue {
    @JvmField
    val queue = ArrayDeque<Runnable>()

    @JvmField
    var state = 1

    @JvmField
    var workerRunCount = 0L

    companion object {
        @JvmField
        val logger: Logger = Logger.getLogger(SerialQueue::class.java.name)
    }
}

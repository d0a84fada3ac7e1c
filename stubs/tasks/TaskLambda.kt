// Stands in for WorkManager's internal reschedule task lambda (androidx.work.impl internals).
package tasks

class TaskLambda(private val kind: Int, private val database: Any?, private val runtime: Any?) : Runnable {
    override fun run() {}
}

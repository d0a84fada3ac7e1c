// Stand-in for WorkManager's SerialExecutorImpl as its task wrapper reaches it (private members): the
// lock (monitor) under which release() schedules the next task.
package app.core

interface Releasable {
    val monitor: Any

    fun release()
}

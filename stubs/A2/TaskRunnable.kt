// Stands in for the Five ad SDK (not served here), as app.media.AdHelper reaches it: a task posted to a handler
// thread: kind 28 runs a cache entry's load task, kind 29 closes a download connection.
package A2

class TaskRunnable(private val target: Any?, private val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            29 -> (target as p4.Connection).close()
            else -> (target as Runnable).run()
        }
    }
}

// Stands in for WorkManager's internal WorkManagerImpl (androidx.work.impl internals).
package work

class WorkRuntime(val workDatabase: WorkStore, val configuration: Any?, val schedulers: List<Any?>) {
    class WorkStore {
        fun runTransaction(block: Runnable) {
            block.run()
        }
    }
}

// Stands in for WorkManager's internal transaction runnable (androidx.work.impl internals).
package database

class TransactionBlock(private val task: Runnable, private val kind: Int) : Runnable {
    override fun run() {
        task.run()
    }
}

// Stands in for WorkManager's internal Schedulers helper (androidx.work.impl internals).
package work

object WorkScheduling {
    fun schedule(configuration: Any?, database: Any?, schedulers: List<Any?>) {}
}

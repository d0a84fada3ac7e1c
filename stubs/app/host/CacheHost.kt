// Stand-in for WorkManager's foreground dispatcher as its track-work task reaches it (private members):
// the work-spec store, the lock, the tracked specs and their constraint listeners, the constraints
// tracker and the task executor.
package app.host

import androidx.work.impl.constraints.WorkConstraintsTracker
import androidx.work.impl.model.WorkGenerationalId
import androidx.work.impl.model.WorkSpec
import kotlinx.coroutines.Job

class CacheHost(
    @JvmField val store: Store,
    @JvmField val tracker: WorkConstraintsTracker,
    @JvmField val config: Any?,
) {
    /** Looks work specs up by id. */
    interface Specs {
        fun find(id: String?): WorkSpec?
    }

    class Store(@JvmField val specs: Specs)

    @JvmField
    val lock = Any()

    @JvmField
    val trackedSpecs: MutableMap<WorkGenerationalId, WorkSpec> = LinkedHashMap()

    @JvmField
    val trackedJobs: MutableMap<WorkGenerationalId, Job> = HashMap()
}

// Stand-in for WorkManager's DelayedWorkTracker as its delayed task reaches it (private members): the
// log tag and the scheduler that starts the work when its delay is over.
package app.work

import androidx.work.impl.model.WorkSpec

class WorkScheduler(@JvmField val launcher: Launcher) {
    interface Launcher {
        fun startWork(spec: WorkSpec)
    }

    companion object {
        @JvmField
        val TAG = "DelayedWorkTracker"
    }
}

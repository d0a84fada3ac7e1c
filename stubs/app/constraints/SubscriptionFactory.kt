// Stand-in for WorkManager 2.9's WorkConstraintsTracker.listen (the served 2.8.1 lacks it): tracks the
// constraints of one work spec on the given dispatcher until the returned job is cancelled.
package app.constraints

import androidx.work.impl.constraints.WorkConstraintsTracker
import androidx.work.impl.model.WorkSpec
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.launch

object SubscriptionFactory {
    @JvmStatic
    fun create(tracker: WorkConstraintsTracker, spec: WorkSpec, dispatcher: CoroutineDispatcher, listener: Any?): Job =
        CoroutineScope(dispatcher).launch {
            tracker.replace(listOf(spec))
            try {
                awaitCancellation()
            } finally {
                tracker.reset()
            }
        }
}

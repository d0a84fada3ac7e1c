// Stand-in for kotlinx-coroutines' internal LimitedDispatcher as its worker reaches it: the dispatcher
// it runs on (scheduler) and its next queued task.
package app.tasks

import kotlinx.coroutines.CoroutineDispatcher

abstract class LimitedDispatcher(@JvmField val scheduler: CoroutineDispatcher) : CoroutineDispatcher() {
    abstract fun nextTask(): Runnable?
}

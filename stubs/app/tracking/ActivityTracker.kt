// Stand-ins for an ad SDK's activity tracker and its result task (unsure which SDK; not served here):
// the listener told of an activity, and a task posted to the main thread.
package app.tracking

import android.app.Activity

class ActivityTracker(@JvmField val listener: Listener) {
    interface Listener {
        fun onActivity(activity: Activity?)
    }
}

class ResultTask(private val block: Runnable) : Runnable {
    override fun run() = block.run()
}

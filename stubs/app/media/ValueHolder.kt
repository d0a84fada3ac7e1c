// Stand-in for an ad SDK's one-shot completion holder (unsure which SDK; not served here): the value it
// waits for (pending), whether it finished, its two trackers, and the result it completed with.
package app.media

open class ValueHolder(
    @JvmField val primaryTracker: Tracker,
    @JvmField val secondaryTracker: Tracker,
) {
    interface Tracker {
        fun reset()
    }

    @JvmField
    var pending: Any? = null

    @JvmField
    var finished = false

    @JvmField
    var result: Any? = null

    open fun complete(value: Any?) {
        result = value
    }
}

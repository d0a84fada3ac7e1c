// Stand-in for kotlinx-coroutines' internal SelectImplementation: the select state its OnTimeout
// registration writes (the result, the handle of the scheduled timeout) and completes through
// deliver, which the first clause wins.
package app.sink

import kotlin.coroutines.CoroutineContext

open class SelectImplementation<R>(override val context: CoroutineContext) : SelectInstance<R> {
    @JvmField
    var internalResult: Any? = null

    @JvmField
    var disposableHandleOrSegment: Any? = null

    @JvmField
    var selected: Slot? = null

    @Synchronized
    override fun deliver(slot: Slot?, value: Any?): Boolean {
        if (selected != null) return false
        selected = slot
        internalResult = value
        return true
    }
}

// Stand-in for kotlinx-coroutines' SelectInstance.trySelect (internal): hands a clause's result to
// a select; false when the select already completed with another clause.
package app.sink

interface Sink<in T> {
    fun deliver(slot: Slot?, value: T): Boolean
}

// Stand-in for kotlinx-coroutines' private OnTimeout clause: the timeout in milliseconds after which
// a select completes with this clause.
package app.sink

class OnTimeout(@JvmField val timeMillis: Long) : Slot

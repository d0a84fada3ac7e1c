// Stand-in for kotlinx-coroutines' sealed SelectInstance: a select that clauses register with.
package app.sink

import kotlin.coroutines.CoroutineContext

interface SelectInstance<in R> : Sink<Any?> {
    val context: CoroutineContext
}

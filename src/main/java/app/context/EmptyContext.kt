// The stdlib's EmptyCoroutineContext under the name the merged classes use.
package app.context

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

object EmptyContext {
    @JvmField
    val INSTANCE: CoroutineContext = EmptyCoroutineContext
}

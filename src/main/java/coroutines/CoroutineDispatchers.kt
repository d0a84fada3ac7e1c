package coroutines

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/** kotlinx-coroutines' Dispatchers.Default under the name TopicsProvider reads. */
object CoroutineDispatchers {
    @JvmStatic
    val defaultDispatcher: CoroutineDispatcher
        get() = Dispatchers.Default
}

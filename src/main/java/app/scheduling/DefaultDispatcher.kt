package app.scheduling

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/** kotlinx-coroutines' Dispatchers.Default under the name the app's code uses. */
object DefaultDispatcher {
    @JvmField
    val instance: CoroutineDispatcher = Dispatchers.Default
}

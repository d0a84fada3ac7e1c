package mainthread

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainCoroutineDispatcher

/** kotlinx-coroutines' Dispatchers.Main under the name TopicsProvider reads. */
object MainDispatcherHolder {
    @JvmStatic
    val dispatcher: MainCoroutineDispatcher
        get() = Dispatchers.Main
}

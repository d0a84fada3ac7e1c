// Stands in for kotlinx-coroutines-android's internal HandlerContext: a main-thread dispatcher over
// a Handler. The dispatching itself is done by the library's public Handler.asCoroutineDispatcher.
package app.callback

import android.os.Handler
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.android.asCoroutineDispatcher
import kotlin.coroutines.CoroutineContext

class Callback(@JvmField val handler: Handler, @JvmField val invokeImmediately: Boolean) : CoroutineDispatcher() {
    private val dispatcher = handler.asCoroutineDispatcher()

    override fun isDispatchNeeded(context: CoroutineContext): Boolean = dispatcher.isDispatchNeeded(context)

    override fun dispatch(context: CoroutineContext, block: Runnable) = dispatcher.dispatch(context, block)
}

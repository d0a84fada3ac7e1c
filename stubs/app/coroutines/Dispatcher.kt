// Stand-in for kotlinx-coroutines' CancellableContinuation as its resume-undispatched runnable reaches
// it (internal): resume the continuation with Unit on the given dispatcher, without dispatching.
package app.coroutines

import kotlinx.coroutines.CoroutineDispatcher

interface Dispatcher {
    fun resume(dispatcher: CoroutineDispatcher?)
}

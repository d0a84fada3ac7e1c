@file:OptIn(InternalCoroutinesApi::class)

// kotlinx-coroutines' dispatcher, job and exception handling under the names the merged classes use.
package app.coroutines

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.handleCoroutineException
import kotlin.coroutines.CoroutineContext

typealias Request = CoroutineDispatcher

typealias Scheduler = CoroutineDispatcher

typealias Subscription = Job

object ExceptionReporter {
    @JvmStatic
    fun report(context: CoroutineContext, exception: Throwable) = handleCoroutineException(context, exception)
}

/*
 * Registers a timeout clause for a select through REGISTER, a single shared function reference to
 * OnTimeout.register. When invoked, it completes the select at once for a non-positive timeMillis.
 * Otherwise it schedules a TaskRunnable on the delay of the select's context and stores the
 * returned handle on the select, so it can be released later.
 */
package app.sink

import app.coroutines.CoroutineLauncher
import app.dispatch.TaskRunnable
import kotlin.jvm.internal.FunctionReferenceImpl

class SelectRegisterFunction(
    arity: Int,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : FunctionReferenceImpl(arity, owner, name, signature, flags), Function3<Any?, Any?, Any?, Any?> {

    companion object {
        @JvmField
        val REGISTER = SelectRegisterFunction(
            3,
            OnTimeout::class.java,
            "register",
            "register(Lkotlinx/coroutines/selects/SelectInstance;Ljava/lang/Object;)V",
            0
        )
    }


    override fun invoke(
        selectInstance: Any?,
        timeout: Any?,
        unused: Any?
    ): Any? {
        // The first argument must be the OnTimeout clause and the second the select, and the third
        // is ignored; arguments of any other type throw ClassCastException.
        val instance = (selectInstance as OnTimeout)
        val undispatchedResult = (timeout as SelectInstance<*>)
        val timeMillis = instance.timeMillis

        // A non-positive timeout completes the clause right away.
        if (timeMillis <= 0L) {
            (undispatchedResult as SelectImplementation<*>).internalResult = Unit
            return Unit
        }

        // The runnable holds both the select and the clause, so it can act on them when the delay
        // fires.
        val action = TaskRunnable(13, undispatchedResult, instance)

        // Schedule the action on the context's delay and keep the handle for disposal.
        (undispatchedResult as SelectImplementation<*>).disposableHandleOrSegment = CoroutineLauncher.getDelay(undispatchedResult.context).invokeOnTimeout(
            timeMillis,
            action,
            undispatchedResult.context
        )
        return Unit
    }
}

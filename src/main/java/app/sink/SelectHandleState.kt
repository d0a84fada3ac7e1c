/*
 * Holds what one select clause needs after registration: the owning select, its key, the clause
 * functions and whatever handle registration left. invokeOnCompletion releases that handle, either
 * by cancelling the segment cell at index in the select's context or by disposing a
 * DisposableHandle.
 */
package app.sink

import app.cancel.CancellationFactory
import app.clause.ClauseParameter
import app.continuation.SuspendBlock
import kotlinx.coroutines.DisposableHandle
import app.segments.Segment
import kotlin.jvm.internal.FunctionReferenceImpl

class SelectHandleState(
    @JvmField
    val selectInstance: SelectImplementation<*>,
    @JvmField
    val key: Any?,
    function: Function3<Any?, Any?, Any?, Any?>,
    @JvmField
    val processResFunction: Function3<Any?, Any?, Any?, Any?>,
    @JvmField
    val regFunction: ClauseParameter,
    @JvmField
    val address: SuspendBlock,
    state: CancellationFactory?
) {
    /**
     * The cast makes a function that is not a FunctionReferenceImpl throw ClassCastException
     * during construction.
     */
    @JvmField
    val function: FunctionReferenceImpl = function as FunctionReferenceImpl

    // Either a segment cell or a disposable handle left by the clause registration.
    @JvmField
    var handle: Any? = null

    @JvmField
    var index = -1

    fun invokeOnCompletion() {
        val handle = this.handle
        if (handle is Segment<*>) {
            handle.onCancellation(index, selectInstance.context)
            return
        }
        // A null handle, or one of any other type, falls through with no action.
        val disposable = handle as? DisposableHandle
        disposable?.dispose()
    }

}

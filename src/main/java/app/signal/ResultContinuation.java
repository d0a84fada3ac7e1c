/*
 * Continuation with an empty context. On resume it records the result it receives and clears its
 * continuation field, so the result can be read afterwards.
 */
package app.signal;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function3;

public final class ResultContinuation implements Continuation {
    public Continuation continuation;
    public Object result;
    public Function3 coroutine;

    @Override
    public final CoroutineContext getContext() {
        return EmptyCoroutineContext.INSTANCE;
    }

    @Override
    public final void resumeWith(Object result) {
        this.continuation = null;
        this.result = result;
    }
}

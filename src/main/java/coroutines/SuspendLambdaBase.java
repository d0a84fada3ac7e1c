package coroutines;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

/** Kotlin's SuspendLambda (the base of a compiled suspend lambda) under the name ConsentSetupCoroutine extends. */
public abstract class SuspendLambdaBase extends SuspendLambda {
    protected SuspendLambdaBase(int arity, Continuation<Object> completion) {
        super(arity, completion);
    }
}

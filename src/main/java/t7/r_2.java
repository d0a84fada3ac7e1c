/*
 * Two-argument suspend lambda that ignores its input and completes at once with the j captured at
 * construction. create builds a fresh instance that shares that same j, and invoke runs the fresh
 * instance. Each call therefore starts from a new frame but always yields the same object.
 */
package t7;

import kotlin.Unit;

public final class r_2 extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final j a;

    public r_2(j current, kotlin.coroutines.Continuation completion) {
        super(2, completion);
        this.a = current;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation completion) {
        // The incoming value is dropped; only the captured j carries over.
        return new r_2(this.a, completion);
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        return ((r_2) create(value, (kotlin.coroutines.Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
        return this.a;
    }
}

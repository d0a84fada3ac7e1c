/*
 * Two-argument suspend lambda that logs a failed remote-config fetch. create copies its first
 * argument into field a of a fresh instance, and invoke runs that fresh instance. invokeSuspend
 * rethrows any failure it was resumed with, then logs a under the tag "FirebaseSessions".
 */
package t7;

import android.util.Log;

import kotlin.Unit;

public final class d_2 extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public Object a;

    public d_2(int arity, kotlin.coroutines.Continuation completion) {
        super(arity, completion);
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation completion) {
        // Whatever arity this instance was built with, the copy is always built with 2.
        d_2 lambda = new d_2(2, completion);
        lambda.a = value;
        return lambda;
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        return ((d_2) create(value, (kotlin.coroutines.Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
        // A value that is not a String throws ClassCastException here, before anything is logged.
        String message = (String) this.a;
        Log.e("FirebaseSessions", "Error failed to fetch the remote configs: " + message);
        return Unit.INSTANCE;
    }
}

/*
 * Resumption frame for s_2's method c: invokeSuspend saves the result in a, sets the top bit of c,
 * and calls c again with null and itself.
 */
package t7;

public final class q_2 extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object a;
    public int c;
    public final s_2 b;

    public q_2(
        s_2 owner,
        kotlin.coroutines.Continuation completion
    ) {
        super(completion);
        this.b = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.a = result;
        this.c |= Integer.MIN_VALUE;
        return this.b.c(null, this);
    }
}

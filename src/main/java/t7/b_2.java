/*
 * Resumption frame for e_2's method d: invokeSuspend saves the resumed value in c, sets the top
 * bit of e, and calls d again with this same object.
 */
package t7;

public final class b_2 extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object a;
    public kotlinx.coroutines.sync.Mutex b;
    public Object c;
    public int e;
    public final e_2 d;

    public b_2(
        e_2 owner,
        kotlin.coroutines.Continuation completion
    ) {
        super(completion);
        this.d = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.c = result;
        this.e |= Integer.MIN_VALUE;
        return this.d.d(this);
    }
}

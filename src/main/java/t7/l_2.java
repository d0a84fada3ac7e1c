/*
 * Resumption frame for m_2's method b: invokeSuspend saves the result in b, sets the top bit of d,
 * and calls b again with itself.
 */
package t7;

public final class l_2 extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object b;
    public m_2 a;
    public int d;
    public final m_2 c;

    public l_2(
        m_2 owner,
        kotlin.coroutines.Continuation completion
    ) {
        super(completion);
        this.c = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.b = result;
        this.d |= Integer.MIN_VALUE;
        return this.c.b(this);
    }
}

package t7;

import app.signal.w_2;

public final class r_2 extends l8.i_2 implements t8.p_2 {
    public final j a;

    /**
     * Holds the j value that every invocation returns.
     */
    public r_2(j current, j8.c_2 completion) {
        super(2, completion);
        this.a = current;
    }

    /**
     * The incoming value is dropped; only the captured j carries over.
     */
    @Override
    public final j8.c_2 create(Object value, j8.c_2 completion) {
        return new r_2(this.a, completion);
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        return ((r_2) create(value, (j8.c_2) completion)).invokeSuspend(w_2.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        x6.b_2.I(result);
        return this.a;
    }
}

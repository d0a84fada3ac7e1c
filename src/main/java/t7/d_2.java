package t7;

import android.util.Log;

import app.signal.w_2;

public final class d_2 extends l8.i_2 implements t8.p_2 {
    public Object a;

    public d_2(int arity, j8.c_2 completion) {
        super(arity, completion);
    }

    @Override
    public final j8.c_2 create(Object value, j8.c_2 completion) {
        // A new instance per call keeps each argument in its own field a; the arity is always 2
        // here.
        d_2 lambda = new d_2(2, completion);
        lambda.a = value;
        return lambda;
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        return ((d_2) create(value, (j8.c_2) completion)).invokeSuspend(w_2.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        x6.b_2.I(result);
        // The argument must be a String or the cast throws ClassCastException; a null one logs as
        // "null".
        String message = (String) this.a;
        Log.e("FirebaseSessions", "Error failed to fetch the remote configs: " + message);
        return w_2.a;
    }
}

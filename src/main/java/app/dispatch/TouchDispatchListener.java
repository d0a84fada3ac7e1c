/*
 * Routes a view's touch events to one of four static handlers chosen by kind and returns that
 * handler's result, which tells Android whether the event was consumed: 0 F7_2.a, 1 Xb.a, 2 adview
 * b_2.c, and any other kind z1_2.H.
 */
package app.dispatch;

import android.view.MotionEvent;
import android.view.View;

import com.applovin.impl.z1_2;
import com.inmobi.media.F7_2;
import com.inmobi.media.Xb;

public final class TouchDispatchListener implements View.OnTouchListener {
    public final int kind;

    public TouchDispatchListener(int kind) {
        this.kind = kind;
    }

    @Override
    public boolean onTouch(final View v, final MotionEvent event) {
        switch (kind) {
            case 0:
                return F7_2.a(v, event);
            case 1:
                return Xb.a(v, event);
            case 2:
                return com.applovin.impl.adview.b_2.c(v, event);
            default:
                return z1_2.H(v, event);
        }
    }
}

/*
 * View touch listener that passes each touch, with its view and event, to one of four static
 * handlers on a stored target chosen by kind (0 to a, 1 to d, 2 to b, any other value to c). It
 * returns that handler's result as the consumed flag.
 */
package app.dispatch;

import android.view.MotionEvent;
import android.view.View;

import com.inmobi.media.Y3_2;

public final class TouchListener implements View.OnTouchListener {
    public final int kind;
    public final Y3_2 target;

    public TouchListener(Y3_2 y3_, int i) {
        kind = i;
        target = y3_;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        switch (kind) {
            case 0: {
                return Y3_2.a(target, view, event);
            }

            case 1: {
                return Y3_2.d(target, view, event);
            }

            case 2: {
                return Y3_2.b(target, view, event);
            }

            default: {
                return Y3_2.c(target, view, event);
            }
        }

    }
}

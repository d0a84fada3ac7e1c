/*
 * Runnable that defers one static call on a stored target, picked by kind: 0 runs b, 1 runs a, and
 * any other value, negatives included, runs d.
 */
package app.dispatch;

import com.inmobi.media.T7_2;

public final class ActionTask implements Runnable {
    public final int kind;
    public final T7_2 target;

    public ActionTask(T7_2 t7_, int i) {
        kind = i;
        target = t7_;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0: {
                T7_2.b(this.target);
                break;
            }

            case 1: {
                T7_2.a(this.target);
                break;
            }

            default: {
                T7_2.d(this.target);
                break;
            }
        }
    }
}

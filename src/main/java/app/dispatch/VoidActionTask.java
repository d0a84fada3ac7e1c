/*
 * Runnable that defers one static call on a stored V8_2 target with no other arguments. Kind 0
 * runs z, kind 1 runs y, and any other value runs A.
 */
package app.dispatch;

import com.inmobi.media.V8_2;

public final class VoidActionTask implements Runnable {
    public final int kind;
    public final V8_2 target;

    public VoidActionTask(V8_2 v8_, int i) {
        kind = i;
        target = v8_;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0: {
                V8_2.z(target);
                break;
            }

            case 1: {
                V8_2.y(target);
                break;
            }

            default: {
                V8_2.A(target);
                break;
            }
        }
    }
}

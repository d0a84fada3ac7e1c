/*
 * Defers a call to P0_2 with an S0_2 owner and a WeakReference, so the task itself holds the
 * referenced object only weakly. Kind 0 calls a, and any other kind calls b.
 */
package app.dispatch;

import com.inmobi.media.P0_2;
import com.inmobi.media.S0_2;

import java.lang.ref.WeakReference;

public final class WeakRefTaskRunnable implements Runnable {
    public final S0_2 owner;
    public final WeakReference ref;
    public final int kind;

    public WeakRefTaskRunnable(S0_2 owner, WeakReference ref, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.ref = ref;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0:
                P0_2.a(owner, ref);
                return;
            default:
                P0_2.b(owner, ref);
                return;
        }
    }
}

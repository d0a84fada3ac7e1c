/*
 * Defers a call to a static s_2 method with a z5_2 owner and an Ib value. Kind 0 calls b, and
 * every other kind calls d.
 */
package app.dispatch;

import com.inmobi.media.Ib;
import com.inmobi.media.z5_2;

public final class PairTaskRunnable implements Runnable {
    public final z5_2 owner;
    public final Ib extra;
    public final int kind;

    public PairTaskRunnable(z5_2 owner, Ib extra, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.extra = extra;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0:
                com.inmobi.media.s_2.b(owner, extra);
                break;
            default:
                com.inmobi.media.s_2.d(owner, extra);
                break;
        }
    }
}

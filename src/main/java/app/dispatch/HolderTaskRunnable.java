/*
 * Defers a one-argument static call on a v6_2 owner, chosen by kind: 0 calls a, 1 calls b, and any
 * other kind calls c.
 */
package app.dispatch;

import com.inmobi.media.v6_2;

public final class HolderTaskRunnable implements Runnable {
    public final v6_2 owner;
    public final int kind;

    public HolderTaskRunnable(v6_2 owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0:
                v6_2.a(owner);
                break;
            case 1:
                v6_2.b(owner);
                break;
            default:
                v6_2.c(owner);
                break;
        }
    }
}

/*
 * Runs a static E6_2 method on the stored owner later: kind 0 calls b, and any other kind calls a.
 */
package app.dispatch;

import com.inmobi.media.E6_2;

public final class ObjectTaskRunnable implements Runnable {
    public final E6_2 owner;
    public final int kind;

    public ObjectTaskRunnable(E6_2 owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0:
                E6_2.b(owner);
                return;
            default:
                E6_2.a(owner);
        }
    }
}

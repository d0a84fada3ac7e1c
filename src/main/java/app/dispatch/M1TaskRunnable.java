/*
 * Defers a call to one of five static M1_2 methods on the owner, mapped by kind: 0 c, 1 g, 2 d and
 * 3 f.
 */
package app.dispatch;

import com.inmobi.media.M1_2;

public final class M1TaskRunnable implements Runnable {
    public final M1_2 owner;
    public final int kind;

    public M1TaskRunnable(M1_2 owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0:
                M1_2.c(owner);
                break;
            case 1:
                M1_2.g(owner);
                break;
            case 2:
                M1_2.d(owner);
                break;
            case 3:
                M1_2.f(owner);
                break;
            // Every kind outside 0 to 3 calls e.
            default:
                M1_2.e(owner);
                break;
        }
    }
}

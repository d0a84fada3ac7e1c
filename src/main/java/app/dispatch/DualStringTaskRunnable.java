/*
 * Defers a call to one of six static v6_2 methods, each taking the owner and both strings, chosen
 * by kind: 0 b, 1 f, 2 d, 3 e and 4 a.
 */
package app.dispatch;

import com.inmobi.media.v6_2;

public final class DualStringTaskRunnable implements Runnable {
    public final v6_2 owner;
    public final String first;
    public final String second;
    public final int kind;

    public DualStringTaskRunnable(v6_2 owner, String first, String second, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.first = first;
        this.second = second;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0:
                v6_2.b(owner, first, second);
                return;
            case 1:
                v6_2.f(owner, first, second);
                return;
            case 2:
                v6_2.d(owner, first, second);
                return;
            case 3:
                v6_2.e(owner, first, second);
                return;
            case 4:
                v6_2.a(owner, first, second);
                return;
            // Any kind outside 0 to 4 ends up here and calls c.
            default:
                v6_2.c(owner, first, second);
        }
    }
}

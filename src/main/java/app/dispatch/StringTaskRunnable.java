/*
 * Defers a call to a static v6_2 method with the owner and one string: kind 0 calls a, kind 1
 * calls b, and any other kind calls c.
 */
package app.dispatch;

import com.inmobi.media.v6_2;

public final class StringTaskRunnable implements Runnable {

    public final v6_2 owner;
    public final String value;
    public final int kind;

    public StringTaskRunnable(v6_2 owner, String value, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.value = value;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0:
                v6_2.a(owner, value);
                return;
            case 1:
                v6_2.b(owner, value);
                return;
            default:
                v6_2.c(owner, value);
        }
    }
}

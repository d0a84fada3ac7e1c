/*
 * Carries an ec owner, a boolean flag, a v6_2 holder and a string in a Runnable, and passes all
 * four to a static v6_2 method when run. Kind 0 calls b, and every other kind calls a.
 */
package app.dispatch;

import com.inmobi.media.ec;
import com.inmobi.media.v6_2;

public final class FlagTaskRunnable implements Runnable {

    public final ec owner;
    public final boolean flag;
    public final v6_2 holder;
    public final String value;
    public final int kind;

    public FlagTaskRunnable(ec owner, boolean flag, v6_2 holder, String value, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.flag = flag;
        this.holder = holder;
        this.value = value;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0:
                v6_2.b(owner, flag, holder, value);
                return;
            default:
                v6_2.a(owner, flag, holder, value);
        }
    }
}

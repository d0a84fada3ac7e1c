/*
 * Defers a call that takes an S0_2 owner: kinds 0 and 1 go to K0_2.a and K0_2.b, while any other
 * kind calls S0_2.e.
 */
package app.dispatch;

import com.inmobi.media.K0_2;
import com.inmobi.media.S0_2;

public final class S0TaskRunnable implements Runnable {
    public final S0_2 owner;
    public final int kind;

    public S0TaskRunnable(S0_2 owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0:
                K0_2.a(owner);
                break;
            case 1:
                K0_2.b(owner);
                break;
            default:
                S0_2.e(owner);
                break;
        }
    }
}

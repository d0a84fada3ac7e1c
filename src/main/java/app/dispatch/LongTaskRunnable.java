/*
 * Passes a long timestamp to one of two static methods when run. Kind 0 casts target to O4_2 and
 * calls O4_2.a; any other kind casts it to the presenter e_2 and calls its b.
 */
package app.dispatch;

import com.inmobi.media.O4_2;

public final class LongTaskRunnable implements Runnable {
    public final Object target;
    public final long timestamp;
    public final int kind;

    public LongTaskRunnable(Object target, long timestamp, int kind) {
        this.kind = kind;
        this.target = target;
        this.timestamp = timestamp;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0:
                O4_2.a((O4_2) target, timestamp);
                return;
            default:
                com.vungle.ads.internal.presenter.e_2.b((com.vungle.ads.internal.presenter.e_2) target, timestamp);
                return;
        }
    }
}

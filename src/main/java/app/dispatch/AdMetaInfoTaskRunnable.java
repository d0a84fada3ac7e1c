/*
 * Defers one of two static R1_2 calls that take the owner and an AdMetaInfo until run. Kind 0
 * calls R1_2.y, and every other kind value calls R1_2.z.
 */
package app.dispatch;

import com.inmobi.ads.AdMetaInfo;
import com.inmobi.media.R1_2;

public final class AdMetaInfoTaskRunnable implements Runnable {
    public final R1_2 owner;
    public final AdMetaInfo info;
    public final int kind;

    public AdMetaInfoTaskRunnable(R1_2 owner, AdMetaInfo info, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.info = info;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0:
                R1_2.y(owner, info);
                return;
            default:
                R1_2.z(owner, info);
        }
    }
}

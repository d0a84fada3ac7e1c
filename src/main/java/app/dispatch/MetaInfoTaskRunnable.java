/*
 * Defers a static E1_2 call that takes the owner and an AdMetaInfo. Kind 0 calls b, and every
 * other kind value calls a.
 */
package app.dispatch;

import com.inmobi.ads.AdMetaInfo;
import com.inmobi.media.E1_2;

public final class MetaInfoTaskRunnable implements Runnable {
    public final E1_2 owner;
    public final AdMetaInfo info;
    public final int kind;

    public MetaInfoTaskRunnable(E1_2 owner, AdMetaInfo info, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.info = info;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0:
                E1_2.b(owner, info);
                return;
            default:
                E1_2.a(owner, info);
        }
    }
}

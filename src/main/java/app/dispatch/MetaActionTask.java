/*
 * Runnable that defers one static call taking a stored V8_2 target and AdMetaInfo. Kind 0 runs x,
 * and any other value runs C.
 */
package app.dispatch;

import com.inmobi.ads.AdMetaInfo;
import com.inmobi.media.V8_2;

public final class MetaActionTask implements Runnable {
    public final int kind;
    public final V8_2 target;
    public final AdMetaInfo info;

    public MetaActionTask(V8_2 v8_, AdMetaInfo adMetaInfo, int i) {
        kind = i;
        target = v8_;
        info = adMetaInfo;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0: {
                V8_2.x(target, info);
                break;
            }

            default: {
                V8_2.C(target, info);
                break;
            }
        }
    }
}

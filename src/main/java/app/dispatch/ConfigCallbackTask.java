/*
 * Runnable that holds four untyped arguments and a boolean and, depending on kind, casts them for
 * one of two static calls. Kind 0 goes to x2_2.a, and every other value goes to the f call on
 * MaxFullscreenAdImpl.b_2.
 */
package app.dispatch;

import com.applovin.impl.mediation.ads.MaxFullscreenAdImpl;
import com.applovin.impl.z2_2;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.inmobi.media.Z1_2;
import com.inmobi.media.x2_2;
import com.inmobi.media.z5_2;

import java.util.Map;

public final class ConfigCallbackTask implements Runnable {
    public final int kind;
    public final Object first, second, third, fourth;
    public final boolean flag;

    /**
     * The flag sits between the second and third object parameters, which is where both calls take
     * it. kind comes last.
     */
    public ConfigCallbackTask(Object o, Object o1, boolean z, Object o2, Object o3, int i) {
        kind = i;
        first = o;
        second = o1;
        flag = z;
        third = o2;
        fourth = o3;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0: {
                x2_2.a(
                        (String)first,
                        (Map)second,
                        this.flag,
                        (z5_2)third,
                        (Z1_2)fourth
                );
                break;
            }

            default: {
                MaxFullscreenAdImpl.b_2.f((MaxFullscreenAdImpl.b_2)first, (MaxAd)second, this.flag, (z2_2)third, (MaxError)fourth);
            }
        }

    }
}

/*
 * Runnable that stores a text, a flag and two typed values and forwards them, in that order, to
 * one of two static calls on x2_2. Kind 0 uses a, and any other value uses b.
 */
package app.dispatch;

import com.inmobi.media.Z1_2;
import com.inmobi.media.x2_2;
import com.inmobi.media.z5_2;

public final class PairedConfigTask implements Runnable {
    public final int kind;
    public final z5_2 first;
    public final boolean flag;
    public final String text;
    public final Z1_2 second;

    /**
     * kind is fixed at construction, so a given instance makes the same call each time it runs.
     */
    public PairedConfigTask(String s, boolean z, z5_2 z5_, Z1_2 z1_, int i) {
        kind = i;
        text = s;
        flag = z;
        first = z5_;
        second = z1_;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0: {
                z5_2 first = this.first;
                Z1_2 second = this.second;
                x2_2.a(this.text, this.flag, first, second);
                break;
            }

            default: {
                z5_2 first = this.first;
                Z1_2 second = this.second;
                x2_2.b(this.text, this.flag, first, second);
                break;
            }
        }
    }
}

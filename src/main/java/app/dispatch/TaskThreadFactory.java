/*
 * Supplies threads to an executor by handing thread creation to a static method picked by kind: 0
 * uses O4_2.a, 1 uses O4_2.b, and any other kind MessagingServiceImpl.e.
 */
package app.dispatch;

import com.applovin.impl.communicator.MessagingServiceImpl;
import com.inmobi.media.O4_2;

import java.util.concurrent.ThreadFactory;

public final class TaskThreadFactory implements ThreadFactory {
    public final int kind;

    public TaskThreadFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public Thread newThread(Runnable runnable) {
        switch (kind) {
            case 0:
                return O4_2.a(runnable);
            case 1:
                return O4_2.b(runnable);
            default:
                return MessagingServiceImpl.e(runnable);
        }
    }
}

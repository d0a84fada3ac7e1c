// Stand-in for Firebase Crashlytics' crash-recording task (Firebase is not served here): records the crash with
// its controller.
package K6;

import java.util.concurrent.Callable;

public class l_2 implements Callable<Object> {
    private final n_2 controller;
    private final Throwable error;

    public l_2(n_2 controller, long timeMs, Throwable error, Thread thread, D4.s_2 settings) {
        this.controller = controller;
        this.error = error;
    }

    @Override
    public Object call() {
        synchronized (controller.crashes) {
            controller.crashes.add(error);
        }
        return null;
    }
}

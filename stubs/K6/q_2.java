// Stand-in for Firebase Crashlytics' breadcrumb writer (Firebase is not served here): appends the message, with its
// time since start, to the core's log.
package K6;

public class q_2 implements Runnable {
    private final r_2.Core core;
    private final long elapsedMs;
    private final String message;

    public q_2(r_2.Core core, long elapsedMs, String message, int kind) {
        this.core = core;
        this.elapsedMs = elapsedMs;
        this.message = message;
    }

    @Override
    public void run() {
        synchronized (core.log) {
            core.log.add(elapsedMs + " " + message);
        }
    }
}

// Stand-in for a Google datatransport internal (not served here) that the app's code reaches; only the members the app's code uses.
package eventstore;

public class EventStore implements synchronization.SyncGuard {
    public Object runGuarded(synchronization.SyncGuard.CriticalSection section) {
        synchronized (this) {
            return section.execute();
        }
    }
}

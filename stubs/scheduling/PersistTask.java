// Stand-in for a Google datatransport internal (not served here) that the app's code reaches; only the members the app's code uses.
package scheduling;

public class PersistTask implements synchronization.SyncGuard.CriticalSection {
    public PersistTask(EventScheduler scheduler, transport.BackendContext context, transport.TransportEvent event, int kind) {}
    @Override public Object execute() { return null; }
}

// Stand-in for a Google datatransport internal (not served here) that the app's code reaches; only the members the app's code uses.
package scheduling;

public class EventScheduler {
    public static final java.util.logging.Logger logger = java.util.logging.Logger.getLogger("EventScheduler");
    public final java.util.Map<String, backends.Backend> backendRegistry = new java.util.HashMap<>();
    public synchronization.SyncGuard guard;
}

// Stand-in for a Google datatransport internal (not served here) that the app's code reaches; only the members the app's code uses.
package synchronization;

public interface SyncGuard {
    interface CriticalSection { Object execute(); }
}

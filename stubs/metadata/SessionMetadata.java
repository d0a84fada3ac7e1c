// Stand-in for a Firebase internal (Firebase is not started here) that the app's code reaches; only the members the app's code uses.
package metadata;

public class SessionMetadata {
    public final Object userId = new java.util.concurrent.atomic.AtomicMarkableReference<String>(null, false);
    public Object store;
}

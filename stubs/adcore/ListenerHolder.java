// Stand-in for a Five ad SDK internal type that the app's code reaches; the SDK is not served here.
package adcore;

public class ListenerHolder {
    public final java.util.concurrent.atomic.AtomicReference<Object> viewListener = new java.util.concurrent.atomic.AtomicReference<>();
    public final java.util.concurrent.atomic.AtomicReference<Object> internalListener = new java.util.concurrent.atomic.AtomicReference<>();
    public com.five_corp.ad.FiveAdInterface ad;
}

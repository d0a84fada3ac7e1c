// Stand-in for a Five ad SDK internal type that the app's code reaches; the SDK is not served here.
package holders;

public class RequestHolder {
    /** Player component this holder belongs to. */
    public Object target;
    public final java.util.ArrayList<Object> items = new java.util.ArrayList<>();
    public java.util.ArrayList snapshot() {
        synchronized (items) {
            return new java.util.ArrayList<>(items);
        }
    }
}

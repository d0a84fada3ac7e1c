// Stand-in for a Five ad SDK internal type that the app's code reaches; the SDK is not served here.
package outcome;

public class Response {
    public final boolean success;
    public final Object error;
    public final Object value;
    public Response(boolean success, Object error, Object value) {
        this.success = success;
        this.error = error;
        this.value = value;
    }
}

// Stand-in for a Five ad SDK internal type that the app's code reaches; the SDK is not served here.
package adstate;

public class CacheEntry {
    public final ErrorCode code;
    public final String message;
    public final Throwable cause;
    public CacheEntry(ErrorCode code, String message, Throwable cause) {
        this.code = code;
        this.message = message;
        this.cause = cause;
    }
}

// Stand-in for a Five ad SDK internal type that the app's code reaches; the SDK is not served here.
package adcore;

public class CacheEntry {
    public final ErrorKind kind;
    public final String message;
    public final Throwable cause;
    public CacheEntry(ErrorKind kind, String message, Throwable cause) {
        this.kind = kind;
        this.message = message;
        this.cause = cause;
    }

    /** The code, message and cause, for the log. */
    public String describe() {
        return kind + (message != null ? ": " + message : "") + (cause != null ? " (" + cause + ")" : "");
    }
}

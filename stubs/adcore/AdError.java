// Stand-in for the Five ad SDK's error (the SDK is not served here): an error kind, a message and the cause.
package adcore;

public class AdError {
    public final ErrorCode kind;
    public final String message;
    public final Throwable cause;
    public AdError(ErrorCode kind, String message, Throwable cause) {
        this.kind = kind;
        this.message = message;
        this.cause = cause;
    }

    /** The code, message and cause, for the log. */
    public String describe() {
        return kind + (message != null ? ": " + message : "") + (cause != null ? " (" + cause + ")" : "");
    }
}

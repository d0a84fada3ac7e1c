// Stand-in for the Five ad SDK's error (the SDK is not served here) with an adstate.ErrorCode: an error code, a
// message and the cause.
package adstate;

public class AdError {
    public final ErrorCode code;
    public final String message;
    public final Throwable cause;
    public AdError(ErrorCode code, String message, Throwable cause) {
        this.code = code;
        this.message = message;
        this.cause = cause;
    }
}

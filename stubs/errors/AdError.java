// Stands in for the ad SDK's error record: an error code, a message and the cause.
package errors;

public final class AdError {
    public final PlayerErrorCode code;
    public final String message;
    public final Throwable cause;

    public AdError(PlayerErrorCode code, String message, Throwable cause) {
        this.code = code;
        this.message = message;
        this.cause = cause;
    }
}

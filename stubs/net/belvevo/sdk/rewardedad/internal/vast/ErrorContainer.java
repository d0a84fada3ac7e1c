// Stands in for the VAST ad SDK's error report: a VAST error code and a message.
package net.belvevo.sdk.rewardedad.internal.vast;

public class ErrorContainer {
    public enum Code {
        VAST_ERROR_GENERAL_LINEAR_ERROR
    }

    public final Code code;
    public final String message;

    public ErrorContainer(Code code, String message) {
        this.code = code;
        this.message = message;
    }
}

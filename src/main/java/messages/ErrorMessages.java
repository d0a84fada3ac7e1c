package messages;

public final class ErrorMessages {
    private ErrorMessages() {
    }

    /**
     * The message followed by the value, as in message + value.
     */
    public static String concat(Object value, String message) {
        return message + value;
    }
}

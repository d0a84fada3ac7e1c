/*
 * Error for an operation that is not implemented, with a default or given message; the int
 * argument is ignored.
 */
package app.signal;

public final class NotImplementedError extends Error {
    public NotImplementedError(int i) {
        super("An operation is not implemented.");
    }

    public NotImplementedError(String msg) {
        super(msg);
    }
}

// Stand-in for Google Play services' Tasks API (not served here): completed tasks.
package com.google.android.gms.tasks;

public final class Tasks {
    private Tasks() {}

    public static <TResult> Task<TResult> forResult(TResult result) {
        return new Task<TResult>() {
            @Override public boolean isSuccessful() { return true; }
            @Override public TResult getResult() { return result; }
            @Override public Exception getException() { return null; }
        };
    }

    public static <TResult> Task<TResult> forException(Exception exception) {
        return new Task<TResult>() {
            @Override public boolean isSuccessful() { return false; }
            // Throws IllegalStateException where a failed Play services task throws
            // RuntimeExecutionException wrapping the failure.
            @Override public TResult getResult() { throw new IllegalStateException(exception); }
            @Override public Exception getException() { return exception; }
        };
    }
}

// Stand-in for a Firebase internal (Firebase is not started here) that the app's code reaches; only the members the app's code uses.
package shared;

public class TaskContext {
    public final java.util.concurrent.CompletableFuture<Object> future = new java.util.concurrent.CompletableFuture<>();
    public boolean set(Object value) { return future.complete(value); }
    public boolean setException(Throwable error) { return future.completeExceptionally(error); }
}

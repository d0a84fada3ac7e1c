package app.dispatch;

import shared.TaskContext;

import java.util.concurrent.Callable;

/**
 * Kind 11 runs the callable on the executor's thread and completes the context with its result,
 * or with the exception it threw.
 */
public final class WrappedTask implements Runnable {
    public final int kind;
    public final Callable callable;
    public final TaskContext context;

    public WrappedTask(int kind, Callable callable, TaskContext context) {
        this.kind = kind;
        this.callable = callable;
        this.context = context;
    }

    @Override
    public void run() {
        try {
            context.set(callable.call());
        } catch (Exception e) {
            context.setException(e);
        }
    }
}

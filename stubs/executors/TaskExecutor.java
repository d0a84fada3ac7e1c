// Stand-in for a Firebase internal (Firebase is not started here) that the app's code reaches; only the members the app's code uses.
package executors;

public class TaskExecutor {
    public java.util.concurrent.ExecutorService service;
}

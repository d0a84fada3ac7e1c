// Stand-in for a WorkManager internal that is private or not in the served work-runtime 2.8.1; only the members the app's code uses.
package app.worker;

public class WorkerTag {
    public static final String TAG = androidx.work.Logger.tagWithPrefix("WorkerWrapper");
}

// WorkManager's Schedulers.schedule (work-runtime 2.8.1) under the name the app's code uses.
package work;

public class WorkSchedulers {
    public static void schedule(workconfig.WorkConfiguration configuration, androidx.work.impl.WorkDatabase database, java.util.List<WorkScheduler> schedulers) {
        androidx.work.impl.Schedulers.schedule(configuration.configuration, database, new java.util.ArrayList<androidx.work.impl.Scheduler>(schedulers));
    }
}

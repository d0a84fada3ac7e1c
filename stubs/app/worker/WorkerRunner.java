// Stand-in for a WorkManager internal that is private or not in the served work-runtime 2.8.1; only the members the app's code uses.
package app.worker;

/**
 * Its DAO calls touch no database: getState always gives 0 (no such spec) and getDependents an
 * empty list, whereas WorkManager's DAOs read and write its work database.
 */
public class WorkerRunner {
    /** States are numbered WorkInfo.State ordinal + 1; 0 means no such spec. */
    public static class SpecDao {
        public int getState(String id) { return 0; }
        public void setState(int state, String id) {}
        public void setOutput(String id, androidx.work.Data output) {}
        public void setLastEnqueueTime(long time, String id) {}
        public void setStopReason(int reason, String id) {}
        public void setScheduleRequestedAt(long time, String id) {}
    }
    public static class ProgressDao {
        public Object database;
        public Object deleteStatement;
    }
    public static class Database {
        public ProgressDao progress = new ProgressDao();
        public ProgressDao progressDao() { return progress; }
    }
    public static class DependencyDao {
        public Object database;
        public java.util.List<String> getDependents(String id) { return new java.util.ArrayList<>(); }
    }
    public static class Spec {
        public boolean periodic;
        public boolean isPeriodic() { return periodic; }
    }
    public String workSpecId;
    public SpecDao workSpecDao = new SpecDao();
    public Database database = new Database();
    public Spec workSpec = new Spec();
    public String workDescription;
    public DependencyDao dependencyDao = new DependencyDao();
    public void completePeriodic() {}
    public void reschedule(int reason) {}
    public void markFailed(androidx.work.ListenableWorker.Result result) {}
}

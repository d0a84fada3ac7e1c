// WorkManager's Scheduler (work-runtime 2.8.1) under the name the app's code uses.
package work;

public interface WorkScheduler extends androidx.work.impl.Scheduler {

}

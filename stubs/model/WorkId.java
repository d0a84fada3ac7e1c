// WorkManager's WorkGenerationalId (work-runtime 2.8.1, a final class) under the name and field the app's code uses.
package model;

public class WorkId {
    public final String workSpecId;
    public final int generation;
    public WorkId(androidx.work.impl.model.WorkGenerationalId id) {
        this.workSpecId = id.getWorkSpecId();
        this.generation = id.getGeneration();
    }
}

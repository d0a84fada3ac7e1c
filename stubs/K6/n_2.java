// Stand-in for Firebase Crashlytics' controller (Firebase is not served here): its background worker (e.a) runs
// tasks in order, and the crashes it was told of are kept.
package K6;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public class n_2 {
    public final Workers e = new Workers();
    public final List<Throwable> crashes = new ArrayList<>();

    public static class Workers {
        public final Worker a = new Worker();
    }

    /** Runs each task at once, in the order given. */
    public static class Worker {
        public void a(Runnable task) {
            task.run();
        }

        public <T> Task<T> b(Callable<T> task) {
            try {
                return Tasks.forResult(task.call());
            } catch (Exception e) {
                return Tasks.forException(e);
            }
        }
    }
}

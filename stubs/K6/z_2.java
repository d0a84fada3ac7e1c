// Stand-in for Firebase Crashlytics' Utils (Firebase is not served here): a() gives a task's result, or throws its
// failure.
package K6;

import com.google.android.gms.tasks.Task;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeoutException;

public final class z_2 {
    private z_2() {
    }

    public static <T> T a(Task<T> task) throws ExecutionException, TimeoutException {
        if (!task.isSuccessful()) {
            throw new ExecutionException(task.getException());
        }
        return task.getResult();
    }
}

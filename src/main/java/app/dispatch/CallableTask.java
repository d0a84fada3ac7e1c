/*
 * Wraps three jobs behind Callable so they can be submitted to an executor, with kind deciding how
 * the three untyped fields are read. Kind 0 forwards to sf.a. Kind 1 wraps a Callable and its
 * context in a WrappedTask, submits it to the executor's service and returns the resulting future.
 * Any other kind reads a work spec and its tags from the work database.
 */
package app.dispatch;

import androidx.work.impl.WorkDatabase;
import androidx.work.impl.model.WorkTagDao;

import com.inmobi.media.sf;
import com.inmobi.media.z5_2;

import executors.TaskExecutor;
import shared.SignalBundle;
import shared.TaskContext;
import workhost.WorkHost;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class CallableTask implements Callable {
    public final Object target;
    public final Object name;
    public final Object list;
    public final int kind;

    public CallableTask(Object target, Object name, Object list, int kind) {
        this.kind = kind;
        this.target = target;
        this.name = name;
        this.list = list;
    }

    /**
     * Constructor for the database lookup: list must be an ArrayList, because call appends the
     * tags to it.
     */
    public CallableTask(WorkHost target, ArrayList list, String name) {
        this.kind = 2;
        this.target = target;
        this.list = list;
        this.name = name;
    }

    @Override
    public Object call() {
        switch (kind) {
            case 0:
                return sf.a((sf) target, (String) name, (z5_2) list);
            case 1: {
                TaskExecutor executor = (TaskExecutor) target;
                WrappedTask task = new WrappedTask(11, (Callable) name, (TaskContext) list);
                return executor.service.submit(task);
            }
            default:
                WorkDatabase database = ((WorkHost) target).database;
                WorkTagDao bundle = database.workTagDao();
                String arg = (String) name;
                // The tags are appended to the caller's list as a side result, while the return
                // value is the work spec for the same id.
                List workTags = bundle.getTagsForWorkSpecId(arg);
                ((ArrayList) list).addAll(workTags);
                return database.workSpecDao().getWorkSpec(arg);
        }
    }
}

// Stand-in for kotlinx-coroutines' internal CoroutineContext.delay: the Delay of a context's
// dispatcher, or the default one, on which a block runs after a timeout.
package app.coroutines;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.Delay;
import kotlinx.coroutines.DelayKt;
import kotlinx.coroutines.DisposableHandle;

public final class CoroutineLauncher {
    private final Delay delay;

    private CoroutineLauncher(Delay delay) {
        this.delay = delay;
    }

    public static CoroutineLauncher getDelay(CoroutineContext context) {
        return new CoroutineLauncher(DelayKt.getDelay(context));
    }

    public DisposableHandle invokeOnTimeout(long timeMillis, Runnable block, CoroutineContext context) {
        return delay.invokeOnTimeout(timeMillis, block, context);
    }

    /**
     * kotlinx-coroutines' launch with the default-argument mask: a null start means DEFAULT. block is a
     * suspending lambda with the scope as receiver.
     */
    public static Job launch(CoroutineScope scope, CoroutineContext context, CoroutineStart start, Object block, int mask) {
        return BuildersKt.launch(scope, context, start == null ? CoroutineStart.DEFAULT : start, (Function2) block);
    }
}

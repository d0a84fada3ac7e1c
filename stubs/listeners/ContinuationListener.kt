// Stand-in for the private ToContinuation of androidx concurrent-futures-ktx (one class for such
// listeners, picked by kind): once the future is done it resumes the waiting coroutine with
// the future's value or failure, or cancels it with the future.
package listeners

import com.google.common.util.concurrent.ListenableFuture
import com.google.common.util.concurrent.Uninterruptibles
import java.util.concurrent.ExecutionException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CancellableContinuation

class ContinuationListener<T>(
    private val future: ListenableFuture<T>,
    private val continuation: CancellableContinuation<T>,
    private val kind: Int,
) : Runnable {
    override fun run() {
        if (future.isCancelled) {
            continuation.cancel()
            return
        }
        try {
            continuation.resume(Uninterruptibles.getUninterruptibly(future))
        } catch (e: ExecutionException) {
            continuation.resumeWithException(e.cause ?: e)
        }
    }
}

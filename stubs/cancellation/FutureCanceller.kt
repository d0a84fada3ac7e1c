// Stand-in for the cancellation lambda of androidx concurrent-futures-ktx (one class for such
// lambdas, picked by kind): a cancelled coroutine cancels the future it waited for.
package cancellation

import java.util.concurrent.Future

class FutureCanceller(private val future: Future<*>, private val kind: Int) : (Throwable?) -> Unit {
    override fun invoke(cause: Throwable?) {
        future.cancel(false)
    }
}

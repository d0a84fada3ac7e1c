/*
 * Passes each PixelCopy completion to Qa.a; inside onPixelCopyFinished, this.copyResult is the
 * stored field while copyResult is the int status.
 */
package app.dispatch

import android.view.PixelCopy
import com.inmobi.media.Qa
import kotlin.jvm.internal.u_2

class PixelCopyListener(
    val copyResult: u_2,
    val block: Qa,
) : PixelCopy.OnPixelCopyFinishedListener {
    override fun onPixelCopyFinished(copyResult: Int) {
        Qa.a(
            this.copyResult,
            block,
            copyResult,
        )
    }
}

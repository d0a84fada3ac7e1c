package F5

import androidx.media3.common.util.Util

/** Media3's Util.msToUs under the name app.media.AdHelper calls. */
object TimeUtil {
    @JvmStatic
    fun msToUs(timeMs: Long): Long = Util.msToUs(timeMs)
}

package C0

import androidx.media3.common.util.Util

/** Media3's Util.msToUs under the name app.media.AdHelper calls. */
object Clock {
    @JvmStatic
    fun msToUs(timeMs: Long): Long = Util.msToUs(timeMs)
}

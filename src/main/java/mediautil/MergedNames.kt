package mediautil

import androidx.media3.common.util.Util

/** The merged classes' name for Media3's ListenerSet.Event (of any listener). */
typealias ListenerEvent = androidx.media3.common.util.ListenerSet.Event<Any?>

/** Media3's Util under the merged classes' names. */
object ValueUtil {
    @JvmStatic
    fun constrain(value: Long, min: Long, max: Long): Long = Util.constrainValue(value, min, max)
}

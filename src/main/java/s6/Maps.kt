package s6

import com.google.common.collect.ImmutableMap

/** A Guava ImmutableMap under the name app.media.AdHelper reads it by. */
class Maps(private val map: ImmutableMap<Any, Any>) {
    fun get(key: Any?): Any? = if (key == null) null else map[key]

    companion object {
        @JvmField
        val EMPTY = Maps(ImmutableMap.of())
    }
}

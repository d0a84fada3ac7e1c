package A2

import com.google.common.collect.ImmutableMap
import s6.Maps

/** Guava's ImmutableMap.Builder (with an expected size) under the name app.media.AdHelper builds its maps with. */
class ListBuilder(expectedSize: Int) {
    private val builder = ImmutableMap.builderWithExpectedSize<Any, Any>(expectedSize)

    fun put(key: Any, value: Any): ListBuilder = apply { builder.put(key, value) }

    fun build(): Maps = Maps(builder.build())
}

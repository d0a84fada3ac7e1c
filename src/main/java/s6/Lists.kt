package s6

import com.google.common.collect.ImmutableList

/** Guava's empty ImmutableList under the name app.media.AdHelper starts its queue with. */
object Lists {
    @JvmField
    val EMPTY: ImmutableLists = ImmutableList.of()
}

package collect

import com.google.common.collect.ImmutableList

/** The merged classes' names for Guava's ImmutableList (of any element) and its builder. */
typealias ReadOnlyList = ImmutableList<Any?>

object ListFactory {
    @JvmStatic
    fun builder(): ImmutableList.Builder<Any?> = ImmutableList.builder()
}

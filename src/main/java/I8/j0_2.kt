// kotlinx-coroutines' StateFlow API under its R8 names: j0_2.c = MutableStateFlow(value), p0_2 =
// MutableStateFlow, g = compareAndSet.
package I8

import kotlinx.coroutines.flow.MutableStateFlow

typealias p0_2<T> = MutableStateFlow<T>

object j0_2 {
    @JvmStatic
    fun <T> c(value: T): MutableStateFlow<T> = MutableStateFlow(value)
}

fun <T> MutableStateFlow<T>.g(expect: T, update: T): Boolean = compareAndSet(expect, update)

// Stand-in for kotlinx-coroutines' internal Segment: a node of a segment list whose cell at an
// index is cancelled when the waiter in it goes away.
package app.segments

import kotlin.coroutines.CoroutineContext

abstract class Segment<S : Segment<S>> {
    abstract fun onCancellation(index: Int, context: CoroutineContext)
}

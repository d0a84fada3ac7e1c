// Stands in for kotlin-stdlib's internal sequence classes (DropTakeSequence, SubSequence,
// FilteringSequence) that the copied sequence helpers name; the work is done by the public stdlib
// sequence operations.
package app.collections

import kotlin.sequences.drop as stdDrop
import kotlin.sequences.filter as stdFilter
import kotlin.sequences.take as stdTake

interface DropTakeSequence<T> : Sequence<T> {
    fun take(n: Int): Sequence<T>
}

/** The elements of [sequence] from [startIndex] (inclusive) to [endIndex] (exclusive). */
class SubSequence<T>(private val sequence: Sequence<T>, private val startIndex: Int, private val endIndex: Int) :
    Sequence<T>, DropTakeSequence<T> {
    override fun iterator(): Iterator<T> = sequence.stdDrop(startIndex).stdTake(endIndex - startIndex).iterator()

    override fun take(n: Int): Sequence<T> =
        if (n >= endIndex - startIndex) this else SubSequence(sequence, startIndex, startIndex + n)
}

class FilteringSequence<T>(private val sequence: Sequence<T>, private val predicate: (T) -> Boolean) : Sequence<T> {
    override fun iterator(): Iterator<T> = sequence.stdFilter(predicate).iterator()
}

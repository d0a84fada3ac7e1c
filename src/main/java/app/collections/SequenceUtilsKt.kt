/*
 * Provides sequence helpers that wrap an iterator as a single-use sequence, take a bounded prefix,
 * filter lazily, join elements with a separator, and collect elements into a list.
 */
package app.collections

import app.text.Appendables

fun <T> Iterator<T>.fromIterator(): Sequence<T> =
    Sequence { this }.constrainOnce()

fun <T> Sequence<T>.take(count: Int): Sequence<T> {
    // A negative count throws IllegalArgumentException, and a count of zero short-circuits to an
    // empty sequence.
    require(count >= 0) { "Requested element count $count is less than zero." }
    if (count == 0) return emptySequence()
    // A DropTakeSequence handles the limit through its own take instead of being wrapped again.
    return if (this is DropTakeSequence)
        this.take(count)
    else SubSequence(this, 0, count)
}

fun <T> Sequence<T>.filter(predicate: (T) -> Boolean): FilteringSequence<T> {
    return FilteringSequence(this, predicate)
}

fun <T> Sequence<T>.joinElements(separator: String): String {
    val builder = StringBuilder()
    builder.append("")
    var count = 0
    for (element in this) {
        // A separator goes before every element after the first, so a, b and c joined with ","
        // give "a,b,c".
        if (++count > 1) builder.append(separator)
        Appendables.appendElement(builder, element, null)
    }
    builder.append("")
    return builder.toString()
}

fun <T> Sequence<T>.toList(): List<T> {
    val iterator = this.iterator()
    // Zero or one element returns immediately, so the ArrayList is created only when there are two
    // or more elements.
    if (!iterator.hasNext()) return emptyList()
    val first = iterator.next()
    if (!iterator.hasNext()) return listOf(first)
    return ArrayList<T>().apply {
        add(first)
        while (iterator.hasNext()) add(iterator.next())
    }
}

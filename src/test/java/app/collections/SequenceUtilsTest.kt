/*
 * Tests take, filter and joinElements on sequences that can be walked again, and a sequence built
 * from an iterator that allows one pass.
 */
package app.collections

import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test

class SequenceUtilsTest {
    @Test
    fun takeGivesTheFirstElementsAndNoneForZero() {
        val numbers = sequenceOf(1, 2, 3, 4)
        assertEquals(listOf(1, 2), numbers.take(2).toList())
        assertEquals(emptyList<Int>(), numbers.take(0).toList())
    }

    @Test
    fun filteredElementsJoinWithTheSeparatorAndNullsAsText() {
        val numbers = sequenceOf(1, 2, 3, 4, 5)
        assertEquals(listOf(2, 4), numbers.filter { it % 2 == 0 }.toList())
        // The separator goes only between elements, and a null element is written as the text
        // null.
        assertEquals("a, null, 3", sequenceOf<Any?>("a", null, 3).joinElements(", "))
        assertEquals(listOf(7), sequenceOf(7).toList())
    }

    @Test
    fun aSequenceOverAnIteratorCanBeWalkedOnlyOnce() {
        val once = listOf("x", "y").iterator().fromIterator()
        assertEquals(listOf("x", "y"), once.toList())
        // toList has already used the single pass, so asking for a second iterator throws.
        assertThrows(IllegalStateException::class.java) { once.iterator() }
    }
}

package app.collections

import org.junit.Assert.assertEquals
import org.junit.Test

class SequenceUtilsTest {
    @Test
    fun takeGivesTheFirstElementsAndNoneForZero() {
        val numbers = sequenceOf(1, 2, 3, 4)
        assertEquals(listOf(1, 2), numbers.take(2).toList())
        assertEquals(emptyList<Int>(), numbers.take(0).toList())
    }
}

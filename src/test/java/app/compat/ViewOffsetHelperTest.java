/*
 * Tests the ring buffer in ViewOffsetHelper over an Object array and over a long array, setting
 * its fields directly to start from a chosen layout.
 */
package app.compat;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.util.Arrays;
import java.util.NoSuchElementException;

import org.junit.Test;

public class ViewOffsetHelperTest {
    @Test
    public void fullRingDoublesAndKeepsItsOrder() {
        final ViewOffsetHelper ring = new ViewOffsetHelper();
        ring.view = new Object[4];
        ring.topOffset = 2;
        ring.leftOffset = 2;
        ring.targetOffset = 3;
        // Head and free slot both start at 2 with mask 3, so c and d wrap to slots 0 and 1.
        // Growing to eight slots copies from the head onward, which is why the elements end at 0
        // to 3, with the free slot at 4 and the mask at 7.
        for (String element : new String[]{"a", "b", "c", "d"}) ring.addElement(element);

        assertArrayEquals(new Object[]{"a", "b", "c", "d"}, Arrays.copyOf((Object[]) ring.view, 4));
        assertEquals(8, ((Object[]) ring.view).length);
        assertEquals(0, ring.topOffset);
        assertEquals(4, ring.leftOffset);
        assertEquals(7, ring.targetOffset);
    }

    @Test(expected = NoSuchElementException.class)
    public void longRingIsTakenFromTheHeadUntilEmpty() {
        final ViewOffsetHelper ring = new ViewOffsetHelper();
        ring.view = new long[]{5, 6, 7, 8};
        ring.topOffset = 3;
        ring.leftOffset = 2;
        ring.targetOffset = 3;
        // The head starts at slot 3, so the first take is 8 and the next wraps round to slot 0 for
        // 5.
        assertEquals(8, ring.removeFirst());
        assertEquals(5, ring.removeFirst());
        ring.removeFirst();
    }
}

/*
 * Exercises three separate uses of SampleSizeReader: reading compact sample-size tables from
 * either leaf type, a queue of ints, and a window-insets listener that pads a view. Tables are
 * built with the header written by the helper and the packed sizes appended after it.
 */
package media.mp4;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import android.view.View;
import android.widget.FrameLayout;

import androidx.core.graphics.Insets;
import androidx.core.view.WindowInsetsCompat;
import androidx.media3.common.util.ParsableByteArray;

import exoutil.ParsableBytes;

import java.nio.ByteBuffer;
import java.util.NoSuchElementException;

import media3mp4.LeafBox;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SampleSizeReaderTest {

    // Box header, version and flags, then the field size and the sample count.
    static ByteBuffer sizeTable(int fieldSize, int sampleCount, int tableBytes) {
        // The returned buffer sits just after the 20-byte header, so callers append the packed
        // sizes and then take the array.
        return ByteBuffer.allocate(20 + tableBytes).putInt(20 + tableBytes).putInt(0x73747a32).putInt(0)
                .putInt(fieldSize).putInt(sampleCount);
    }

    @Test
    public void readsPackedSampleSizesFromBothTableKinds() {
        // With 4-bit fields each byte holds two sizes, high nibble first: 0xA3 gives 10 and 3, and
        // 0x50 gives 5 plus a padding nibble that the count of 3 leaves unread.
        byte[] nibbles = sizeTable(4, 3, 2).put((byte) 0xA3).put((byte) 0x50).array();
        ParsableBytes data = new ParsableBytes();
        data.reset(nibbles, nibbles.length);
        SampleSizeReader reader = new SampleSizeReader(new LeafAtom(0x73747a32, data));
        assertEquals(3, reader.getSampleCount());
        // A compact table has no single fixed size, so -1 is returned.
        assertEquals(-1, reader.getFixedSampleSize());
        assertEquals(10, reader.readNextSampleSize());
        assertEquals(3, reader.readNextSampleSize());
        assertEquals(5, reader.readNextSampleSize());

        // With 16-bit fields each sample takes two bytes, here 300 and 7, read through the media3
        // leaf type.
        byte[] shorts = sizeTable(16, 2, 4).putShort((short) 300).putShort((short) 7).array();
        SampleSizeReader media3Reader = new SampleSizeReader(new LeafBox(0x73747a32, new ParsableByteArray(shorts)));
        assertEquals(2, media3Reader.getSampleCount());
        assertEquals(300, media3Reader.readNextSampleSize());
        assertEquals(7, media3Reader.readNextSampleSize());
    }

    @Test
    public void queueKeepsOrderWhileItWrapsAndGrows() {
        SampleSizeReader queue = new SampleSizeReader();
        for (int i = 0; i < 10; i++) {
            queue.enqueue(i);
        }
        // Dequeuing five before enqueueing 20 more makes the ring wrap and then grow, while order
        // stays first in, first out.
        for (int i = 0; i < 5; i++) {
            assertEquals(i, queue.dequeue());
        }
        for (int i = 10; i < 30; i++) {
            queue.enqueue(i);
        }
        for (int i = 5; i < 30; i++) {
            assertEquals(i, queue.dequeue());
        }
        // An empty queue throws instead of returning a value.
        assertThrows(NoSuchElementException.class, queue::dequeue);
    }

    @Test
    public void padsTheViewFromItsBasesAndTheSystemBarInsets() {
        FrameLayout parent = new FrameLayout(RuntimeEnvironment.getApplication());
        View view = new View(parent.getContext());
        parent.addView(view, new FrameLayout.LayoutParams(100, 40));
        view.setPadding(0, 0, 0, 9);
        SampleSizeReader padder = new SampleSizeReader(view, 40, 1, 2, 3);
        WindowInsetsCompat insets = new WindowInsetsCompat.Builder()
                .setInsets(WindowInsetsCompat.Type.systemBars(), Insets.of(10, 20, 30, 40)).build();

        // Applying the insets twice gives the same result, so the values come from the stored
        // bases and not from the view's current ones.
        padder.onApplyWindowInsets(view, insets);
        padder.onApplyWindowInsets(view, insets);

        // The expected values equal base plus inset: 40+20 for the height, and 1+10, 2+20 and 3+30
        // for the paddings; the bottom padding set earlier stays 9.
        assertEquals(60, view.getLayoutParams().height);
        assertEquals(11, view.getPaddingLeft());
        assertEquals(22, view.getPaddingTop());
        assertEquals(33, view.getPaddingRight());
        assertEquals(9, view.getPaddingBottom());
    }
}

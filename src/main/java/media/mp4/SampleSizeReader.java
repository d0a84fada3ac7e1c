/*
 * One class serves several roles chosen by kind, and the same five fields mean different things in
 * each role. Kinds 0 and 3 read a sample-size table from an atom's bytes, kind 1 applies window
 * insets to a view as padding and height, and kind 2 is a growable first-in-first-out ring of
 * ints. The methods of a role only work on instances built by that role's constructor.
 */
package media.mp4;

import android.view.View;

import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;
import androidx.media3.common.util.ParsableByteArray;

import exoutil.ParsableBytes;

import java.util.NoSuchElementException;

import media3mp4.LeafBox;
import media3mp4.SampleSizeProvider;

public final class SampleSizeReader implements SampleSizeSource, OnApplyWindowInsetsListener, SampleSizeProvider {
    public final int kind;
    public Object buffer;
    public int tail;
    public int head;
    public int size;
    public int mask;

    /**
     * The ring starts with 16 slots, and its capacity stays a power of two so that mask (length
     * minus 1) wraps indices; tail at -1 makes the first enqueue land in slot 0.
     */
    public SampleSizeReader() {
        this.kind = 2;
        this.head = 0;
        this.tail = -1;
        this.size = 0;
        int[] arr = new int[16];
        this.buffer = arr;
        this.mask = arr.length - 1;
    }

    /**
     * head is a base height, or a negative value to leave the height alone; tail, size and mask
     * are the base left, top and right padding.
     */
    public SampleSizeReader(View view, int offset, int recordCount, int fixedSize, int entrySize) {
        this.kind = 1;
        this.head = offset;
        this.buffer = view;
        this.tail = recordCount;
        this.size = fixedSize;
        this.mask = entrySize;
    }

    public SampleSizeReader(LeafAtom atom) {
        this.kind = 0;
        ParsableBytes data = atom.data;
        this.buffer = data;
        // Skips the 12-byte header, takes the size width in bits from the low 8 bits of the next
        // field, then reads the sample count.
        data.setPosition(12);
        int fieldSize = data.readUnsignedIntToInt();
        this.tail = fieldSize & 0xFF;
        this.head = data.readUnsignedIntToInt();
    }

    public SampleSizeReader(LeafBox table) {
        this.kind = 3;
        ParsableByteArray s = table.data;
        this.buffer = s;
        s.setPosition(12);
        int flags = s.readUnsignedIntToInt();
        this.tail = flags & 0xFF;
        this.head = s.readUnsignedIntToInt();
    }

    @Override
    public int getFixedSampleSize() {
        switch (this.kind) {
            case 0:
                return -1;

            default: {
                return -1;
            }
        }
    }

    public void enqueue(int element) {
        int cap = size;
        int[] buf = (int[]) this.buffer;

        if (cap == buf.length) {
            // Capacity doubles when the ring is full; a negative result means int overflow, and
            // the call throws.
            int newCap = buf.length * 2;
            if (newCap < 0) {
                throw new IllegalStateException();
            }

            int[] newBuf = new int[newCap];
            // Unrolls the wrapped contents into the new array in order; e.g. 16 slots with head at
            // 5 copy slots 5 to 15 first, then 0 to 4, leaving head 0 and tail 15.
            int firstPartLen = buf.length - head;
            System.arraycopy(buf, head, newBuf, 0, firstPartLen);
            System.arraycopy(this.buffer, 0, newBuf, firstPartLen, head);

            this.head = 0;
            this.tail = size - 1;
            this.buffer = newBuf;
            this.mask = newCap - 1;
        }

        int idx = tail + 1;
        int newMask = mask;
        int i = idx & newMask;
        this.tail = i;

        int[] bufRef = (int[]) buffer;
        bufRef[i] = element;
        this.size++;
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsets) {
        Insets insets = windowInsets.getInsets(519);
        View view2 = (View) this.buffer;
        int initialPaddingTop = this.head;
        if (initialPaddingTop >= 0) {
            // The height becomes the base height plus the top inset; bottom padding keeps its
            // current value.
            view2.getLayoutParams().height = initialPaddingTop + insets.top;
            view2.setLayoutParams(view2.getLayoutParams());
        }
        view2.setPadding(this.tail + insets.left, this.size + insets.top, this.mask + insets.right, view2.getPaddingBottom());
        return windowInsets;
    }

    public int dequeue() {
        // Works only for kind 2; an empty queue throws NoSuchElementException.
        if (this.size == 0) {
            throw new NoSuchElementException();
        } else {
            int[] buffer = (int[]) this.buffer;
            int result = buffer[this.head];
            int i = this.head + 1;
            this.head = i & this.mask;
            this.size--;
            return result;
        }
    }

    @Override
    public int getSampleCount() {
        switch (this.kind) {
            case 0:
                return this.head;

            default: {
                return this.head;
            }
        }
    }

    @Override
    public int readNextSampleSize() {
        switch (this.kind) {
            case 0: {
                ParsableBytes data = (ParsableBytes) this.buffer;
                int fieldSize = this.tail;
                // Widths 8 and 16 read one byte or one short per sample. Any other width packs two
                // 4-bit values per byte: an even count loads a new byte into mask and returns its
                // high nibble, and an odd count returns its low nibble; e.g. byte 0xA7 yields 10,
                // then 7.
                return fieldSize == 8 ? data.readUnsignedByte()
                        : (fieldSize == 16 ? data.readUnsignedShort()
                        : (this.size++ % 2 == 0 ? ((this.mask = data.readUnsignedByte()) & 0xF0) >> 4 : this.mask & 0xF));
            }

            default: {
                ParsableByteArray data = (ParsableByteArray) this.buffer;
                int fieldSize = this.tail;
                return fieldSize == 8 ? data.readUnsignedByte()
                        : (fieldSize == 16 ? data.readUnsignedShort()
                        : (this.size++ % 2 == 0 ? ((this.mask = data.readUnsignedByte()) & 0xF0) >> 4 : this.mask & 0xF));
            }
        }
    }
}

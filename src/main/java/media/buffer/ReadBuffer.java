package media.buffer;

import decoder.InputBuffer;

public final class ReadBuffer extends InputBuffer {
    /**
     * The constructor does not set this, so it starts at 0.
     */
    public long position;

    public ReadBuffer(int initialCapacity) {
        super(initialCapacity);
    }
}

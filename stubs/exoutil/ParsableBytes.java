// Stands in for ExoPlayer 2.18.1's ParsableByteArray (ExoPlayer 2 is not served): a thin wrapper over
// Media3's ParsableByteArray, which does the work. The media/mp4 code reads the backing array as the
// field data, which follows every reset.
package exoutil;

import androidx.media3.common.util.ParsableByteArray;

public final class ParsableBytes {
    public final ParsableByteArray array;
    public byte[] data;

    public ParsableBytes() {
        this(new ParsableByteArray());
    }

    public ParsableBytes(int limit) {
        this(new ParsableByteArray(limit));
    }

    private ParsableBytes(ParsableByteArray array) {
        this.array = array;
        this.data = array.getData();
    }

    public void reset(int limit) {
        array.reset(limit);
        data = array.getData();
    }

    public void reset(byte[] data, int limit) {
        array.reset(data, limit);
        this.data = data;
    }

    public void setPosition(int position) {
        array.setPosition(position);
    }

    public void setLimit(int limit) {
        array.setLimit(limit);
    }

    public void skipBytes(int bytes) {
        array.skipBytes(bytes);
    }

    public void readBytes(byte[] buffer, int offset, int length) {
        array.readBytes(buffer, offset, length);
    }

    public int readUnsignedByte() {
        return array.readUnsignedByte();
    }

    public int readUnsignedShort() {
        return array.readUnsignedShort();
    }

    public int readInt() {
        return array.readInt();
    }

    public long readLong() {
        return array.readLong();
    }

    public long readUnsignedInt() {
        return array.readUnsignedInt();
    }

    public int readUnsignedIntToInt() {
        return array.readUnsignedIntToInt();
    }

    public long readUnsignedLongToLong() {
        return array.readUnsignedLongToLong();
    }
}

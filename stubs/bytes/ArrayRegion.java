// Stands in for Glide's private ByteBufferUtil.SafeArray: a byte array with the region in use.
package bytes;

public final class ArrayRegion {
    public byte[] array;
    public int offset;
    public int limit;

    public ArrayRegion(int offset, int limit) {
        this.offset = offset;
        this.limit = limit;
    }
}

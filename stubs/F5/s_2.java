// Stands in for ExoPlayer 2.18.1's ParsableByteArray (ExoPlayer 2 is not served), as the ID3 peeker reaches
// it; it hands the work to Media3's ParsableByteArray: c = data, A = setPosition, s = readUnsignedInt24,
// B = skipBytes, p = readSynchSafeInt.
package F5;

import androidx.media3.common.util.ParsableByteArray;

public final class s_2 {
    private final ParsableByteArray bytes;
    public final byte[] c;

    public s_2(int limit) {
        bytes = new ParsableByteArray(limit);
        c = bytes.getData();
    }

    public void A(int position) {
        bytes.setPosition(position);
    }

    public int s() {
        return bytes.readUnsignedInt24();
    }

    public void B(int count) {
        bytes.skipBytes(count);
    }

    public int p() {
        return bytes.readSynchSafeInt();
    }
}

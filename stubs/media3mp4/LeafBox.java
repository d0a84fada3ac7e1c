// Stands in for Media3's package-private mp4 Atom.LeafAtom: a leaf box type and its payload.
package media3mp4;

import androidx.media3.common.util.ParsableByteArray;

public final class LeafBox {
    public final int type;
    public final ParsableByteArray data;

    public LeafBox(int type, ParsableByteArray data) {
        this.type = type;
        this.data = data;
    }
}

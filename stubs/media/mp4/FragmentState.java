// Stands in for Media3's package-private mp4 TrackFragment: the fragment fields the track-fragment
// writer reads and resets. The int argument is not kept.
package media.mp4;

import androidx.media3.extractor.mp4.TrackEncryptionBox;

import exoutil.ParsableBytes;

public final class FragmentState {
    public SampleDefaults defaults;
    public int runCount;
    public int[] runLengths = new int[0];
    public boolean definesEncryption;
    public boolean[] subsampleEncryption = new boolean[0];
    public TrackEncryptionBox encryptionBox;
    public final ParsableBytes encryptionData = new ParsableBytes();
    public boolean encryptionDataNeedsFill;
    public long nextDecodeTime;
    public boolean decodeTimeIncludesMoov;

    public FragmentState(int kind) {
    }
}

/*
 * Steps through two tables in lockstep. sizeTable gives a count, then one 32- or 64-bit offset per
 * step. chunkTable gives runs of three 4-byte fields; each run starts at a 1-based step number,
 * and its second field becomes chunkIndex. The constructors move both tables past a 12-byte
 * header, read the counts, and require the first run to start at step 1; both constructors and
 * both switch branches do the same work over two buffer types.
 */
package media.mp4;

import androidx.media3.common.ParserException;
import androidx.media3.common.util.ParsableByteArray;
import androidx.media3.extractor.ExtractorUtil;

import exoutil.ParsableBytes;

public final class SampleTableIterator {
    public long offset;
    public final Object chunkTable;
    public final Object sizeTable;
    public final int variant;
    public final boolean largeOffsets;
    public final int sampleCount;
    public int remainingChunks;
    public int sampleIndex;
    public int chunkIndex;
    public int nextChunkSample;


    public SampleTableIterator(ParsableBytes chunkTable, ParsableBytes sizeTable, boolean largeOffsets) throws ParserException {
        variant = 0;
        this.chunkTable = chunkTable;
        this.sizeTable = sizeTable;
        this.largeOffsets = largeOffsets;
        sizeTable.setPosition(12);
        this.sampleCount = sizeTable.readUnsignedIntToInt();
        chunkTable.setPosition(12);
        this.remainingChunks = chunkTable.readUnsignedIntToInt();
        ExtractorUtil.checkContainerInput(chunkTable.readInt() == 1, "first_chunk must be 1");
        // Starting at -1 makes the first moveToNextSample land on index 0, which equals the
        // initial nextChunkSample of 0 and so loads the first run.
        this.sampleIndex = -1;
    }

    public SampleTableIterator(ParsableByteArray chunkTable, ParsableByteArray sizeTable, boolean largeOffsets) throws androidx.media3.common.ParserException {
        variant = 1;
        this.chunkTable = chunkTable;
        this.sizeTable = sizeTable;
        this.largeOffsets = largeOffsets;
        sizeTable.setPosition(12);
        this.sampleCount = sizeTable.readUnsignedIntToInt();
        chunkTable.setPosition(12);
        this.remainingChunks = chunkTable.readUnsignedIntToInt();
        ExtractorUtil.checkContainerInput(chunkTable.readInt() == 1, "first_chunk must be 1");
        this.sampleIndex = -1;
    }

    public final boolean moveToNextSample() {
        switch (variant) {
            case 0: {
                int sample = ++this.sampleIndex;
                // Returns false once every counted entry has been read; offset then keeps the last
                // value read.
                if (sample == this.sampleCount) {
                    return false;
                }
                long j = this.largeOffsets ? ((ParsableBytes) this.sizeTable).readUnsignedLongToLong() : ((ParsableBytes) this.sizeTable).readUnsignedInt();
                this.offset = j;

                // Example: runs (1,10,x) and (3,5,y) give chunkIndex 10 at steps 0 and 1, then 5
                // from step 2 on; nextChunkSample is 2 after the first run and -1 after the last,
                // and no step index matches -1.
                if (this.sampleIndex == this.nextChunkSample) {
                    ParsableBytes chunkTable = (ParsableBytes) this.chunkTable;
                    this.chunkIndex = chunkTable.readUnsignedIntToInt();
                    // Skips the run's third field, which is not used.
                    chunkTable.skipBytes(4);
                    int remaining = this.remainingChunks - 1;
                    this.remainingChunks = remaining;
                    if (remaining > 0) {
                        this.nextChunkSample = chunkTable.readUnsignedIntToInt() - 1;
                    } else {
                        this.nextChunkSample = -1;
                    }

                }
                return true;
            }

            default: {
                int sample = ++this.sampleIndex;
                if (sample == this.sampleCount) {
                    return false;
                }
                long j = this.largeOffsets ? ((ParsableByteArray) this.sizeTable).readUnsignedLongToLong() : ((ParsableByteArray) this.sizeTable).readUnsignedInt();
                this.offset = j;
                if (this.sampleIndex == this.nextChunkSample) {
                    ParsableByteArray chunkTable = (ParsableByteArray) this.chunkTable;
                    this.chunkIndex = chunkTable.readUnsignedIntToInt();
                    chunkTable.skipBytes(4);
                    int remaining = this.remainingChunks - 1;
                    this.remainingChunks = remaining;
                    if (remaining > 0) {
                        this.nextChunkSample = chunkTable.readUnsignedIntToInt() - 1;
                    } else {
                        this.nextChunkSample = -1;
                    }

                }
                return true;
            }
        }

    }
}

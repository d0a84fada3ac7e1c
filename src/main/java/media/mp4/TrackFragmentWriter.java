/*
 * Per-track writer that counts samples through the runs of a fragment and writes each sample's
 * encryption header to a TrackOutput. The constructor sends the track format once and resets the
 * counters. advanceSample moves through runLengths. writeSample uses sampleCounter to look up the
 * sample's subsample flag, then writes a signal byte, the initialization vector and an optional
 * subsample table.
 */
package media.mp4;

import androidx.media3.extractor.TrackOutput;
import androidx.media3.extractor.mp4.TrackEncryptionBox;

import exoutil.ParsableBytes;

public final class TrackFragmentWriter {
    public int sampleCounter;
    public final FragmentState fragment;
    public final TrackOutput output;
    public SampleTable track;
    public SampleDefaults sampleDefaults;
    public final ParsableBytes headerBuffer;
    public final ParsableBytes outputBuffer;
    public final ParsableBytes encryptionBuffer;
    /**
     * Counts the samples consumed in the current run; runIndex selects that run in
     * fragment.runLengths.
     */
    public int runSampleCounter;
    public int runIndex;
    public boolean hasSample;
    public int pendingCount;

    public TrackFragmentWriter(TrackOutput output, SampleTable track, SampleDefaults sampleDefaults) {
        this.output = output;
        this.track = track;
        this.sampleDefaults = sampleDefaults;
        this.fragment = new FragmentState(0);
        this.outputBuffer = new ParsableBytes();
        this.headerBuffer = new ParsableBytes(1);
        this.encryptionBuffer = new ParsableBytes();
        this.track = track;
        this.sampleDefaults = sampleDefaults;
        // The format is sent before any sample data; resetState then starts all counters at zero.
        output.format(track.track.format);
        this.resetState();
    }

    public final TrackEncryptionBox getCurrentSampleEntry() {
        if (this.hasSample) {
            FragmentState fragment = this.fragment;
            int descriptionIndex = fragment.defaults.descriptionIndex;
            TrackEncryptionBox entryId = fragment.encryptionBox;
            // A fragment-level box overrides the one stored with the track for the sample's
            // description index.
            if (entryId == null) {
                entryId = this.track.track.getSampleDescriptionEncryptionBox(descriptionIndex);
            }

            // A missing or unencrypted entry gives null, and writeSample then writes nothing.
            if (entryId != null && entryId.isEncrypted) {
                return entryId;
            }
        }
        return null;
    }

    public final boolean advanceSample() {
        // sampleCounter rises even when no sample is loaded, and writeSample also uses it to index
        // the subsample flags.
        this.sampleCounter++;
        if (!this.hasSample) {
            return false;
        }

        int nextSampleIndex = ++this.runSampleCounter;
        int[] sampleCount = fragment.runLengths;
        int currentIndex = this.runIndex;

        // Example: with runLengths {3, 2}, calls return true, true, then false on the third call,
        // which moves to run 1 with the counter back at 0.
        if (nextSampleIndex == sampleCount[currentIndex]) {
            this.runIndex = currentIndex + 1;
            this.runSampleCounter = 0;
            return false;
        } else {
            return true;
        }
    }

    /**
     * Returns the number of encryption bytes written, or 0 when the sample is not encrypted.
     */
    public final int writeSample(int indexValue, int encryptionMode) {
        TrackEncryptionBox entry = getCurrentSampleEntry();

        if (entry == null) {
            return 0;
        }

        FragmentState fragment = this.fragment;
        int sampleSize = entry.perSampleIvSize;
        ParsableBytes keyData;
        if (sampleSize != 0) {
            keyData = fragment.encryptionData;
        } else {
            byte[] initVector = entry.defaultInitializationVector;
            int keyLen = initVector.length;
            keyData = this.encryptionBuffer;
            keyData.reset(initVector, keyLen);
            sampleSize = initVector.length;
        }

        int index = this.sampleCounter;
        boolean hasSubsampleTable = false;
        if (fragment.definesEncryption) {
            boolean[] subsampleFlags = fragment.subsampleEncryption;
            if (subsampleFlags[index]) {
                hasSubsampleTable = true;
            }
        }

        // A nonzero encryptionMode forces a subsample table even when the sample has none of its
        // own.
        boolean writeSubsamples = encryptionMode != 0 || hasSubsampleTable;

        // signal byte: high bit marks subsample data, low bits the IV size
        ParsableBytes headBuf = this.headerBuffer;
        headBuf.data[0] = (byte) ((writeSubsamples ? 128 : 0) | sampleSize);
        headBuf.setPosition(0);
        TrackOutput bOut = this.output;
        bOut.sampleData(headBuf.array, 1, TrackOutput.SAMPLE_DATA_PART_ENCRYPTION);
        bOut.sampleData(keyData.array, sampleSize, TrackOutput.SAMPLE_DATA_PART_ENCRYPTION);

        if (!writeSubsamples) {
            // Example: an 8-byte vector with no subsamples writes signal byte 0x08 and returns 9.
            return sampleSize + 1;
        }

        ParsableBytes outVal = this.outputBuffer;
        if (!hasSubsampleTable) {
            // single subsample covering the whole sample
            outVal.reset(8);
            byte[] header = outVal.data;
            header[0] = 0;
            header[1] = 1;
            header[2] = (byte) (encryptionMode >> 8 & 255);
            header[3] = (byte) (encryptionMode & 255);
            header[4] = (byte) (indexValue >> 24 & 255);
            header[5] = (byte) (indexValue >> 16 & 255);
            header[6] = (byte) (indexValue >> 8 & 255);
            header[7] = (byte) (indexValue & 255);
            bOut.sampleData(outVal.array, 8, TrackOutput.SAMPLE_DATA_PART_ENCRYPTION);
            return sampleSize + 1 + 8;
        }

        ParsableBytes subsampleData = fragment.encryptionData;
        int count = subsampleData.readUnsignedShort();
        // Reads the 16-bit entry count and steps back 2 bytes, so the whole table, count included,
        // is copied; e.g. 2 entries give 2*6+2 = 14 bytes.
        subsampleData.skipBytes(-2);
        int subsampleLength = count * 6 + 2;
        if (encryptionMode != 0) {
            outVal.reset(subsampleLength);
            byte[] infoBytes = outVal.data;
            subsampleData.readBytes(infoBytes, 0, subsampleLength);
            int b1 = infoBytes[2] & 0xFF;
            int b2 = infoBytes[3] & 0xFF;
            int combined = (b1 << 8) | b2;
            // Adds encryptionMode to the first entry's 16-bit field; the sum is cut to 16 bits
            // when written back.
            combined += encryptionMode;

            byte highByte = (byte) ((combined >> 8) & 0xFF);
            byte lowByte = (byte) (combined & 0xFF);
            infoBytes[2] = highByte;
            infoBytes[3] = lowByte;
        } else {
            // With no adjustment, the fragment's own table is written as it is.
            outVal = subsampleData;
        }

        bOut.sampleData(outVal.array, subsampleLength, TrackOutput.SAMPLE_DATA_PART_ENCRYPTION);
        return sampleSize + 1 + subsampleLength;
    }

    /**
     * Clears the fragment flags and counters; with hasSample false, advanceSample returns false
     * and writeSample writes nothing until new data is loaded.
     */
    public final void resetState() {
        FragmentState fragment = this.fragment;
        fragment.runCount = 0;
        fragment.nextDecodeTime = 0L;
        fragment.decodeTimeIncludesMoov = false;
        fragment.definesEncryption = false;
        fragment.encryptionDataNeedsFill = false;
        fragment.encryptionBox = null;
        this.sampleCounter = 0;
        this.runIndex = 0;
        this.runSampleCounter = 0;
        this.pendingCount = 0;
        this.hasSample = false;
    }
}

/*
 * Checks the encryption data the fragment writer emits ahead of each sample: a signal byte, the IV
 * and an optional subsample table. The recording output keeps the format and appends every
 * encryption part it receives. The helper builds a writer over a one-track sample table whose only
 * encryption box is chosen by description index 0, and marks a sample as present. Each test then
 * loads the fragment's encryption data and compares the bytes written and the count returned.
 */
package media.mp4;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import androidx.media3.common.C;
import androidx.media3.common.DataReader;
import androidx.media3.common.Format;
import androidx.media3.common.util.ParsableByteArray;
import androidx.media3.extractor.TrackOutput;
import androidx.media3.extractor.mp4.Track;
import androidx.media3.extractor.mp4.TrackEncryptionBox;

import java.io.ByteArrayOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TrackFragmentWriterTest {
    static final byte[] IV = {1, 2, 3, 4, 5, 6, 7, 8};

    static final class RecordingOutput implements TrackOutput {
        Format format;
        final ByteArrayOutputStream bytes = new ByteArrayOutputStream();

        @Override
        public void format(Format format) {
            this.format = format;
        }

        @Override
        public int sampleData(DataReader input, int length, boolean allowEndOfInput, int sampleDataPart) {
            // Throws, so a test fails if the writer reads sample data from a reader instead of a
            // byte array.
            throw new UnsupportedOperationException();
        }

        @Override
        public void sampleData(ParsableByteArray data, int length, int sampleDataPart) {
            // Only encryption data should reach this output.
            assertEquals(SAMPLE_DATA_PART_ENCRYPTION, sampleDataPart);
            byte[] part = new byte[length];
            data.readBytes(part, 0, length);
            bytes.write(part, 0, length);
        }

        @Override
        public void sampleMetadata(long timeUs, int flags, int size, int offset, CryptoData cryptoData) {
        }
    }

    static Track track(String mimeType, TrackEncryptionBox box) {
        Format format = new Format.Builder().setSampleMimeType(mimeType).build();
        // Timescale 90000, 4-byte NAL length fields and no edit lists; the box sits at index 0 of
        // the description boxes.
        return new Track(1, C.TRACK_TYPE_VIDEO, 90000, 1000, C.TIME_UNSET, format, Track.TRANSFORMATION_NONE,
                new TrackEncryptionBox[] {box}, 4, null, null);
    }

    static TrackFragmentWriter writer(RecordingOutput output, TrackEncryptionBox box) {
        TrackFragmentWriter writer = new TrackFragmentWriter(output, new SampleTable(track("video/avc", box)), new SampleDefaults(0));
        // Sets the state a parsed fragment would leave, with description index 0 selecting the
        // track's only box.
        writer.hasSample = true;
        writer.fragment.defaults = new SampleDefaults(0);
        return writer;
    }

    static byte[] concat(byte[]... parts) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (byte[] part : parts) {
            out.write(part, 0, part.length);
        }
        return out.toByteArray();
    }

    @Test
    public void writesTheSignalByteTheIvAndASingleSubsample() {
        RecordingOutput output = new RecordingOutput();
        TrackFragmentWriter writer = writer(output, new TrackEncryptionBox(true, "cenc", 8, new byte[16], 0, 0, null));
        assertEquals("video/avc", output.format.sampleMimeType);

        writer.fragment.encryptionData.reset(IV.clone(), 8);
        // Without a clear header only the signal byte, here the IV size 8, and the 8 IV bytes are
        // written, 9 bytes in all.
        assertEquals(9, writer.writeSample(300, 0));
        assertArrayEquals(concat(new byte[] {8}, IV), output.bytes.toByteArray());

        // A clear header of 258 bytes needs both bytes of its 16-bit size.
        output.bytes.reset();
        writer.fragment.encryptionData.reset(IV.clone(), 8);
        assertEquals(17, writer.writeSample(300, 258));
        // The signal byte gains the high bit (0x88), followed by a one-entry subsample table:
        // count 1, clear size 258 as bytes 1, 2, and encrypted size 300 as 0, 0, 1, 44; 1 + 8 + 8
        // = 17.
        assertArrayEquals(concat(new byte[] {(byte) 0x88}, IV, new byte[] {0, 1, 1, 2, 0, 0, 1, 44}), output.bytes.toByteArray());
    }

    @Test
    public void addsTheClearHeaderToTheFirstEntryOfASubsampleTable() {
        RecordingOutput output = new RecordingOutput();
        TrackFragmentWriter writer = writer(output, new TrackEncryptionBox(true, "cenc", 8, new byte[16], 0, 0, null));
        writer.fragment.definesEncryption = true;
        writer.fragment.subsampleEncryption = new boolean[] {true};
        // IV, then one subsample: 5 clear bytes and 100 encrypted ones.
        byte[] table = {0, 1, 0, 5, 0, 0, 0, 100};
        // A limit of 16 covers the 8 IV bytes and the 8-byte table.
        writer.fragment.encryptionData.reset(concat(IV, table), 16);

        // The clear header of 3 is added to the first entry's 5 clear bytes, giving 8, while the
        // encrypted count stays 100.
        assertEquals(17, writer.writeSample(105, 3));
        assertArrayEquals(concat(new byte[] {(byte) 0x88}, IV, new byte[] {0, 1, 0, 8, 0, 0, 0, 100}), output.bytes.toByteArray());
    }

    @Test
    public void usesTheDefaultIvAndSkipsClearSamples() {
        byte[] defaultIv = {9, 9, 9, 9, 9, 9, 9, 9, 9, 9, 9, 9, 9, 9, 9, 9};
        RecordingOutput output = new RecordingOutput();
        TrackFragmentWriter writer = writer(output, new TrackEncryptionBox(true, "cbcs", 0, new byte[16], 1, 9, defaultIv));
        // The box has no per-sample IV, so its 16-byte default IV is written and the signal byte
        // is 16; 1 + 16 = 17.
        assertEquals(17, writer.writeSample(10, 0));
        assertArrayEquals(concat(new byte[] {16}, defaultIv), output.bytes.toByteArray());

        // A fragment box that is not encrypted overrides the track's box, and nothing is written.
        writer.fragment.encryptionBox = new TrackEncryptionBox(false, null, 8, new byte[16], 0, 0, null);
        // No entry is current once the box in force is not encrypted.
        assertNull(writer.getCurrentSampleEntry());
        assertEquals(0, writer.writeSample(10, 0));
        // After a reset there is still no current entry.
        writer.resetState();
        assertNull(writer.getCurrentSampleEntry());
    }

    @Test
    public void advanceSampleEndsEachRun() {
        TrackFragmentWriter writer = writer(new RecordingOutput(), new TrackEncryptionBox(true, "cenc", 8, new byte[16], 0, 0, null));
        writer.fragment.runLengths = new int[] {2, 3};
        // advanceSample returns false on the last sample of each run, here on the 2nd and 5th
        // calls.
        assertTrue(writer.advanceSample());
        assertFalse(writer.advanceSample());
        assertTrue(writer.advanceSample());
        assertTrue(writer.advanceSample());
        assertFalse(writer.advanceSample());
        // Both runs have ended, so the run index has moved past them to 2.
        assertEquals(2, writer.runIndex);
    }
}

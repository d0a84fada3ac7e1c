/*
 * Checks that the reader creates a TrueHD parser only when the track's MIME type is TrueHD audio,
 * using a track built by the fragment writer test's helper.
 */
package media.mp4;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TrueHdSampleReaderTest {

    @Test
    public void onlyTrueHdTracksGetARechunker() {
        TrackFragmentWriterTest.RecordingOutput output = new TrackFragmentWriterTest.RecordingOutput();
        assertNotNull(new TrueHdSampleReader(TrackFragmentWriterTest.track("audio/true-hd", null), null, output).trueHdParser);
        // Any other MIME type leaves the parser null.
        assertNull(new TrueHdSampleReader(TrackFragmentWriterTest.track("audio/mp4a-latm", null), null, output).trueHdParser);
    }
}

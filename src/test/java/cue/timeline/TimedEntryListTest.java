/*
 * TimedEntryList is used in two ways here. Made with 0, it holds timed cue entries and answers
 * which cues show at a time and when they next change. Made with 1, its entries list serves as a
 * transcoder registry looked up by resource class and target class.
 */
package cue.timeline;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import androidx.media3.common.C;
import androidx.media3.common.text.Cue;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import timing.TimedEntry;

@RunWith(RobolectricTestRunner.class)
public class TimedEntryListTest {

    static List<Cue> cues(String text) {
        return Arrays.asList(new Cue.Builder().setText(text).build());
    }

    @Test
    public void resolvesTheCuesShownAndWhenTheyChange() {
        TimedEntryList resolver = new TimedEntryList(0);
        // As the checks below bear out, an entry's second and third arguments are its start and
        // length, so later spans 30 to 40 and first spans 10 to 20.
        TimedEntry later = new TimedEntry(cues("later"), 30, 10);
        TimedEntry first = new TimedEntry(cues("first"), 10, 10);
        // This add returns false because 15 falls outside later's span.
        assertFalse(resolver.add(later, 15));
        // Added out of order, it still goes first, and it is active at 15.
        assertTrue(resolver.add(first, 15));

        assertEquals("first", ((Cue) resolver.getSample(15).get(0)).text.toString());
        assertTrue(resolver.getSample(25).isEmpty());
        assertEquals("later", ((Cue) resolver.getSample(35).get(0)).text.toString());
        // getSyncTime gives the latest change at or before the time: first ends at 20 and later
        // starts at 30. Before 10 nothing has changed, so the result is TIME_UNSET.
        assertEquals(20, resolver.getSyncTime(25));
        assertEquals(30, resolver.getSyncTime(35));
        assertEquals(C.TIME_UNSET, resolver.getSyncTime(5));
        assertEquals(20, resolver.getNextTime(15));
        assertEquals(30, resolver.getNextTime(25));
        // Once later ends at 40 no change remains, which is signalled by Long.MIN_VALUE.
        assertEquals(Long.MIN_VALUE, resolver.getNextTime(45));

        // discardBefore(10) drops first, which starts at 10, and keeps later.
        resolver.discardBefore(10);
        assertTrue(resolver.getSample(15).isEmpty());
        assertEquals("later", ((Cue) resolver.getSample(35).get(0)).text.toString());
    }

    @Test
    public void keepsAnOpenEndedEntryAndRejectsAnUnsetStart() {
        TimedEntryList resolver = new TimedEntryList(0);
        // An unset length leaves the entry open-ended: it still shows at 1,000,000 and has no next
        // change.
        resolver.add(new TimedEntry(cues("open"), 10, C.TIME_UNSET), 0);
        assertEquals("open", ((Cue) resolver.getSample(1_000_000).get(0)).text.toString());
        assertEquals(Long.MIN_VALUE, resolver.getNextTime(1_000_000));

        assertThrows(IllegalArgumentException.class, () -> resolver.add(new TimedEntry(cues("x"), C.TIME_UNSET, C.TIME_UNSET), 0));
    }

    @Test
    public void findsTheRegisteredTranscoderForAResourceClass() {
        TimedEntryList registry = new TimedEntryList(1);
        Transcoder toText = new ByteBufferTranscoder(1);
        registry.entries.add(new TranscoderEntry(Number.class, String.class, toText));
        registry.entries.add(new TranscoderEntry(Integer.class, String.class, ByteBufferTranscoder.IDENTITY));
        registry.entries.add(new TranscoderEntry(Integer.class, StringBuilder.class, ByteBufferTranscoder.IDENTITY));

        // Integer already is a Number, so IDENTITY comes back, and Number is the only transcode
        // class.
        assertSame(ByteBufferTranscoder.IDENTITY, registry.getTranscoder(Integer.class, Number.class));
        // For CharSequence the first matching entry in list order wins, so Number-to-String is
        // chosen over the later Integer-to-String.
        assertSame(toText, registry.getTranscoder(Integer.class, CharSequence.class));
        // Matching targets are listed once each: String, which two entries produce, then
        // StringBuilder.
        assertEquals(Arrays.asList(String.class, StringBuilder.class), registry.getTranscodeClasses(Integer.class, CharSequence.class));
        assertEquals(Arrays.asList(Number.class), registry.getTranscodeClasses(Integer.class, Number.class));
        IllegalArgumentException error = assertThrows(IllegalArgumentException.class, () -> registry.getTranscoder(String.class, byte[].class));
        assertTrue(error.getMessage().startsWith("No transcoder registered to transcode from class java.lang.String"));
    }
}

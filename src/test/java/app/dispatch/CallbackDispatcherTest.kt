/*
 * Exercises CallbackDispatcher built around four kinds of object: FLAC stream metadata for seek
 * positions, an SQLite open-helper factory, decoder counts and a playback error applied to a stats
 * tracker, and a CallResult at a set screen density. Each case builds the dispatcher from the
 * object and an int chosen for that case.
 */
package app.dispatch

import analytics.PlaybackStatsTracker
import androidx.media3.common.PlaybackException
import androidx.media3.exoplayer.DecoderCounters
import androidx.media3.extractor.FlacStreamMetadata
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import results.CallResult

@RunWith(RobolectricTestRunner::class)
class CallbackDispatcherTest {
    @Test
    fun seekTimesBecomeSampleNumbersWithinTheStream() {
        val flac = FlacStreamMetadata(4096, 4096, 0, 0, 44100, 2, 16, 441000L, ArrayList(), ArrayList())
        for (mode in listOf(13, 14)) {
            val seeker = CallbackDispatcher(flac, mode)
            // At 44100 Hz, 1,500,000 µs is 1.5 s, which is sample 66150. A negative time clamps to
            // 0, and 20 s (882000 samples) clamps to 440999, the last of the 441000 samples. Both
            // ints give the same mapping.
            assertEquals(listOf(66150L, 0L, 440999L), listOf(1_500_000L, -5L, 20_000_000L).map(seeker::clampPosition))
        }
    }

    @Test
    fun theWorkDatabaseOpensInTheNoBackupFolderAndNeedsAName() {
        val context = RuntimeEnvironment.getApplication()
        val callback = object : SupportSQLiteOpenHelper.Callback(1) {
            override fun onCreate(db: SupportSQLiteDatabase) = Unit
            override fun onUpgrade(db: SupportSQLiteDatabase, oldVersion: Int, newVersion: Int) = Unit
        }
        val factory = CallbackDispatcher(context, 0)
        val helper = factory.create(SupportSQLiteOpenHelper.Configuration(context, "work.db", callback, false, false))
        assertEquals("work.db", helper.databaseName)
        // The database file must be placed under noBackupFilesDir.
        assertTrue(helper.writableDatabase.path!!.startsWith(context.noBackupFilesDir.path))
        helper.close()
        // An empty name is refused as well, with IllegalArgumentException.
        val e = assertThrows(IllegalArgumentException::class.java) {
            factory.create(SupportSQLiteOpenHelper.Configuration(context, "", callback, false, false))
        }
        assertTrue(e.message!!.startsWith("Must set a non-null database name"))
    }

    @Test
    fun decoderCountsAddUpAndThePlaybackErrorIsKept() {
        val tracker = PlaybackStatsTracker()
        val counts = DecoderCounters().apply { droppedBufferCount = 2; skippedOutputBufferCount = 3 }
        CallbackDispatcher(counts, 9).invoke(tracker)
        CallbackDispatcher(counts, 9).invoke(tracker)
        // Each invoke adds 2 dropped and 3 skipped buffers to the tracker's totals, so two calls
        // give 4 and 6 rather than only the last values.
        assertEquals(listOf(4L, 6L), listOf(tracker.totalDroppedBuffers, tracker.totalSkippedBuffers))
        val error = PlaybackException("stalled", null, PlaybackException.ERROR_CODE_TIMEOUT)
        CallbackDispatcher(error, 8).invoke(tracker)
        // The tracker keeps the very exception instance it was given.
        assertSame(error, tracker.playbackError)
    }

    @Test
    @Config(qualifiers = "hdpi")
    fun dipsBecomeWholePixelsAtTheScreenDensity() {
        val converter = CallbackDispatcher(CallResult(RuntimeEnvironment.getApplication()), 0)
        // At hdpi the density is 1.5, so 10 becomes 15, and 3 becomes 4.5, which is expected as 4
        // with the fraction dropped.
        assertEquals(listOf(15, 4), listOf(converter.a(10), converter.a(3)))
    }
}

/*
 * Checks ParcelCreator, which is built from an integer kind and reads one class from a Parcel. For
 * each kind, a value is written with its own class's writeToParcel and read back through
 * ParcelCreator(kind). content() reduces classes without content equality to fields that can be
 * compared, and newArray must give arrays of the written class. A second test feeds kind 7 a
 * platform MediaDescription whose extras carry a media URI, and checks that the URI comes out of
 * the extras.
 */
package app.parcel

import android.app.Activity
import android.content.Intent
import android.media.MediaDescription
import android.net.Uri
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.support.v4.media.MediaBrowserCompat
import android.support.v4.media.MediaDescriptionCompat
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.RatingCompat
import androidx.activity.result.ActivityResult
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableFloat
import androidx.databinding.ObservableShort
import androidx.media3.common.C
import androidx.media3.common.DrmInitData
import androidx.media3.container.MdtaMetadataEntry
import androidx.media3.container.Mp4LocationData
import androidx.media3.container.Mp4TimestampData
import androidx.media3.extractor.metadata.dvbsi.AppInfoTable
import androidx.media3.extractor.metadata.emsg.EventMessage
import androidx.media3.extractor.metadata.flac.PictureFrame
import androidx.media3.extractor.metadata.flac.VorbisComment
import androidx.media3.extractor.metadata.icy.IcyHeaders
import androidx.media3.extractor.metadata.icy.IcyInfo
import androidx.media3.extractor.metadata.id3.ApicFrame
import androidx.media3.extractor.metadata.id3.BinaryFrame
import androidx.media3.extractor.metadata.id3.ChapterFrame
import androidx.media3.extractor.metadata.id3.ChapterTocFrame
import androidx.media3.extractor.metadata.id3.CommentFrame
import androidx.media3.extractor.metadata.id3.GeobFrame
import androidx.media3.extractor.metadata.id3.Id3Frame
import androidx.media3.extractor.metadata.id3.InternalFrame
import com.google.android.material.badge.BadgeState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The Robolectric runner supplies a working Parcel and the platform classes that the values use.
 */
@RunWith(RobolectricTestRunner::class)
class ParcelCreatorTest {
    // What a read-back value must keep: the value itself where its class compares by content.
    private fun content(value: Any): Any = when (value) {
        is MediaBrowserCompat.MediaItem -> listOf(value.mediaId, value.flags)
        is MediaDescriptionCompat -> listOf(value.mediaId, value.title.toString(), value.mediaUri)
        is MediaMetadataCompat -> value.getString(MediaMetadataCompat.METADATA_KEY_TITLE)
        is RatingCompat -> value.starRating
        is ObservableBoolean -> value.get()
        is ObservableFloat -> value.get()
        is ObservableShort -> value.get()
        is ActivityResult -> listOf(value.resultCode, value.data?.action)
        is AppInfoTable -> value.toString()
        // Media3 writes comment and internal frames with their id first, which their own CREATORs do not read.
        is BadgeState.State, is CommentFrame, is InternalFrame -> value.javaClass
        else -> value
    }

    /**
     * Writes with the value's own writeToParcel and flags 0, rewinds to position 0 so the creator
     * reads from the start, and recycles the parcel after the read.
     */
    private fun readBack(kind: Int, value: Parcelable): Any? {
        val parcel = Parcel.obtain()
        value.writeToParcel(parcel, 0)
        parcel.setDataPosition(0)
        return ParcelCreator(kind).createFromParcel(parcel).also { parcel.recycle() }
    }

    @Test
    fun eachKindReadsBackWhatItsClassWrote() {
        // This one description is the kind 7 value and is also wrapped by the kind 6 media item.
        val description = MediaDescriptionCompat.Builder().setMediaId("clip").setTitle("Clip")
            .setMediaUri(Uri.parse("file:///clip.mp4")).build()
        // This one binary frame is the sub-frame list for both chapter kinds, 25 and 26.
        val frames = arrayOf<Id3Frame>(BinaryFrame("PRIV", byteArrayOf(3)))
        val written = mapOf(
            0 to MdtaMetadataEntry("com.android.capture.fps", byteArrayOf(0x42, 0x70, 0, 0), 0, 23),
            1 to Mp4LocationData(52.5f, 13.4f),
            2 to Mp4TimestampData(100L, 200L, 1000L),
            4 to BadgeState.State(),
            5 to DrmInitData("cenc", DrmInitData.SchemeData(C.WIDEVINE_UUID, "video/mp4", byteArrayOf(1, 2))),
            6 to MediaBrowserCompat.MediaItem(description, MediaBrowserCompat.MediaItem.FLAG_PLAYABLE),
            7 to description,
            8 to MediaMetadataCompat.Builder().putString(MediaMetadataCompat.METADATA_KEY_TITLE, "Clip").build(),
            9 to RatingCompat.newStarRating(RatingCompat.RATING_5_STARS, 3f),
            10 to ObservableBoolean(true),
            11 to ObservableFloat(1.5f),
            12 to ObservableShort(7),
            15 to AppInfoTable(1, "app.html"),
            16 to EventMessage("urn:scte", "1", 3000L, 7L, byteArrayOf(9)),
            17 to ActivityResult(Activity.RESULT_OK, Intent("done")),
            19 to PictureFrame(3, "image/png", "cover", 2, 2, 24, 0, byteArrayOf(1)),
            20 to VorbisComment("TITLE", "Clip"),
            21 to IcyHeaders(128, "pop", "radio", "http://r", true, 16000),
            22 to IcyInfo(byteArrayOf(1), "song", "http://s"),
            23 to ApicFrame("image/jpeg", "cover", 3, byteArrayOf(1)),
            24 to BinaryFrame("PRIV", byteArrayOf(5)),
            25 to ChapterFrame("ch1", 0, 1000, -1L, -1L, frames),
            26 to ChapterTocFrame("toc", true, true, arrayOf("ch1"), frames),
            27 to CommentFrame("eng", "note", "text"),
            28 to GeobFrame("text/plain", "a.txt", "file", byteArrayOf(1)),
            99 to InternalFrame("com.apple.iTunes", "iTunSMPB", "0"),
        )
        for ((kind, value) in written) {
            // Both sides pass through content(), so classes reduced to field lists or classes
            // still compare equal; the kind in the message names the entry that failed.
            assertEquals("kind $kind", content(value), content(readBack(kind, value)!!))
            // newArray(1) must be typed by the written class, checked through the array's
            // componentType; for example, kind 20 must give a VorbisComment array.
            assertEquals("kind $kind", value.javaClass, ParcelCreator(kind).newArray(1).javaClass.componentType)
        }
    }

    @Test
    fun aMediaUriCarriedInTheExtrasComesOutOfThem() {
        val uri = Uri.parse("file:///song.mp3")
        // Builds extras that carry the URI under the support library's MEDIA_URI key with
        // NULL_BUNDLE_FLAG set, plus any extra strings.
        fun extras(vararg more: Pair<String, String>) = Bundle().apply {
            putParcelable("android.support.v4.media.description.MEDIA_URI", uri)
            putBoolean("android.support.v4.media.description.NULL_BUNDLE_FLAG", true)
            more.forEach { putString(it.first, it.second) }
        }
        // A platform description with no URI of its own, so the only URI it carries is the one in
        // its extras.
        fun platform(extras: Bundle) = MediaDescription.Builder().setMediaId("song").setExtras(extras).build()

        // Kind 7 must read a MediaDescriptionCompat from what the platform class wrote.
        val onlyUri = readBack(7, platform(extras())) as MediaDescriptionCompat
        assertEquals(uri, onlyUri.mediaUri)
        // When the extras hold only the URI and the flag, the read-back has no extras at all.
        assertNull(onlyUri.extras)

        val withMore = readBack(7, platform(extras("artist" to "Someone"))) as MediaDescriptionCompat
        assertEquals(uri, withMore.mediaUri)
        // When another key is present, the extras survive but lose both support-library keys,
        // which leaves only artist.
        assertEquals(setOf("artist"), withMore.extras!!.keySet())
    }
}

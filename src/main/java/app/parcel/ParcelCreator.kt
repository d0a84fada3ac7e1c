/*
 * Rebuilds parceled objects for one chosen type per creator instance: `kind`, fixed at
 * construction, picks the branch in both `createFromParcel` and `newArray`, and the two use the
 * same numbering. Most branches hand the parcel to the type's own parcel constructor or `CREATOR`.
 * A few read fields by hand, so their read order must match the order in which the values were
 * written. Any `kind` outside 0 to 28, negative ones included, falls through to `InternalFrame` in
 * both methods.
 */
package app.parcel

import android.content.Intent
import android.content.IntentSender
import android.graphics.Bitmap
import android.media.MediaDescription
import android.net.Uri
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.support.v4.media.MediaBrowserCompat
import android.support.v4.media.MediaDescriptionCompat
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.RatingCompat
import android.support.v4.media.session.MediaSessionCompat
import android.support.v4.os.ResultReceiver
import androidx.activity.result.ActivityResult
import androidx.activity.result.IntentSenderRequest
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableFloat
import androidx.databinding.ObservableShort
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
import androidx.media3.extractor.metadata.id3.InternalFrame
import androidx.versionedparcelable.ParcelImpl
import com.facebook.ads.internal.util.parcelable.WrappedParcelable
import com.google.android.exoplayer2.drm.DrmInitData
import com.google.android.material.badge.BadgeState
import java.util.Locale

// Parcelable.Creator for several types; kind selects which one is read or allocated.
class ParcelCreator(val kind: Int) : Parcelable.Creator<Any?> {

    /**
     * Each branch consumes the parcel from its current position, so a wrong `kind` misreads the
     * data rather than failing fast.
     */
    override fun createFromParcel(parcel: Parcel): Any? = when (kind) {
        0 -> MdtaMetadataEntry(parcel)
        1 -> Mp4LocationData(parcel)
        2 -> Mp4TimestampData(parcel)
        3 -> WrappedParcelable(parcel)
        4 -> BadgeState.State.CREATOR.createFromParcel(parcel)
        5 -> DrmInitData(parcel)
        6 -> MediaBrowserCompat.MediaItem.CREATOR.createFromParcel(parcel)
        7 -> {
            // Kind 7 converts a platform `MediaDescription` into `MediaDescriptionCompat`; when
            // the platform creator yields null, the whole branch returns null.
            val description: MediaDescription? = MediaDescription.CREATOR.createFromParcel(parcel)
            if (description != null) {
                val mediaId: String? = description.mediaId
                val title: CharSequence? = description.title
                val subtitle: CharSequence? = description.subtitle
                val descriptionText: CharSequence? = description.description
                val iconBitmap: Bitmap? = description.iconBitmap
                val iconUri: Uri? = description.iconUri
                var extras: Bundle? = description.extras
                if (extras != null) {
                    // The extras bundle is replaced by the result of `unparcelWithClassLoader`; if
                    // that result is null, the media URI lookup below is skipped.
                    extras = MediaSessionCompat.unparcelWithClassLoader(extras)
                }
                val uriFromExtras: Uri? = if (extras != null) {
                    extras.getParcelable<Uri>("android.support.v4.media.description.MEDIA_URI")
                } else {
                    null
                }
                // A media URI stored in the extras is taken out of them again
                if (uriFromExtras != null) {
                    val bundle = extras!!
                    // If only the URI key and the null-bundle flag are present, nothing else
                    // remains and extras becomes null. For example, a bundle with `MEDIA_URI` and
                    // `NULL_BUNDLE_FLAG` (size 2) gives null extras. A bundle with `MEDIA_URI` and
                    // one other key (size 2, no flag) keeps that other key.
                    if (bundle.containsKey("android.support.v4.media.description.NULL_BUNDLE_FLAG")
                        && bundle.size() == 2
                    ) {
                        extras = null
                    } else {
                        bundle.remove("android.support.v4.media.description.MEDIA_URI")
                        bundle.remove("android.support.v4.media.description.NULL_BUNDLE_FLAG")
                    }
                }
                // A URI found in the extras takes precedence over the description's own media URI.
                val mediaUri: Uri? = uriFromExtras ?: description.mediaUri
                val compat = MediaDescriptionCompat(
                    mediaId, title, subtitle, descriptionText,
                    iconBitmap, iconUri, extras, mediaUri
                )
                compat
            } else {
                null
            }
        }
        8 -> MediaMetadataCompat(parcel)
        9 -> {
            // The style int is read before the float value, matching the order in which they were
            // written.
            val ratingStyle = parcel.readInt()
            val ratingValue = parcel.readFloat()
            RatingCompat(ratingStyle, ratingValue)
        }
        10 -> {
            // The boolean travels as an int, and only 1 counts as true, so 0 or 2 both give false.
            val value = parcel.readInt() == 1
            ObservableBoolean(value)
        }
        11 -> {
            val value = parcel.readFloat()
            ObservableFloat(value)
        }
        12 -> {
            // The short travels as an int, and `toShort` keeps the low 16 bits; for example, 65537
            // becomes 1.
            val value = parcel.readInt().toShort()
            ObservableShort(value)
        }
        13 -> ParcelImpl(parcel)
        14 -> ResultReceiver.CREATOR.createFromParcel(parcel)
        15 -> {
            // The text is read before the code even though the constructor takes the code first; a
            // null string throws at the `!!`.
            val text = parcel.readString()!!
            val code = parcel.readInt()
            AppInfoTable(code, text)
        }
        16 -> EventMessage(parcel)
        17 -> {
            val resultCode = parcel.readInt()
            var intent: Intent? = null
            // A leading int acts as a presence flag: 0 means no intent was written, and any other
            // value means an `Intent` follows.
            if (parcel.readInt() != 0) {
                intent = Intent.CREATOR.createFromParcel(parcel)
            }
            ActivityResult(resultCode, intent)
        }
        18 -> {
            // The sender is required and throws if it is null, while the fill-in intent may be
            // null; then the mask int is read before the values int.
            val sender = parcel.readParcelable<IntentSender>(IntentSender::class.java.classLoader)!!
            val fillInIntent = parcel.readParcelable<Intent>(Intent::class.java.classLoader)
            val flagsMask = parcel.readInt()
            val flagsValues = parcel.readInt()
            IntentSenderRequest(sender, fillInIntent, flagsMask, flagsValues)
        }
        19 -> PictureFrame(parcel)
        20 -> VorbisComment(parcel)
        21 -> IcyHeaders(parcel)
        22 -> IcyInfo(parcel)
        23 -> ApicFrame(parcel)
        24 -> BinaryFrame(parcel)
        25 -> ChapterFrame(parcel)
        26 -> ChapterTocFrame(parcel)
        27 -> CommentFrame(parcel)
        28 -> GeobFrame(parcel)
        else -> InternalFrame(parcel)
    }

    /**
     * Allocates a null-filled array of the type that the same `kind` produces in
     * `createFromParcel`.
     */
    override fun newArray(size: Int): Array<out Any?> = when (kind) {
        0 -> arrayOfNulls<MdtaMetadataEntry>(size)
        1 -> arrayOfNulls<Mp4LocationData>(size)
        2 -> arrayOfNulls<Mp4TimestampData>(size)
        3 -> arrayOfNulls<WrappedParcelable>(size)
        4 -> arrayOfNulls<BadgeState.State>(size)
        5 -> arrayOfNulls<DrmInitData>(size)
        6 -> arrayOfNulls<MediaBrowserCompat.MediaItem>(size)
        7 -> arrayOfNulls<MediaDescriptionCompat>(size)
        8 -> arrayOfNulls<MediaMetadataCompat>(size)
        9 -> arrayOfNulls<RatingCompat>(size)
        10 -> arrayOfNulls<ObservableBoolean>(size)
        11 -> arrayOfNulls<ObservableFloat>(size)
        12 -> arrayOfNulls<ObservableShort>(size)
        13 -> arrayOfNulls<ParcelImpl>(size)
        14 -> arrayOfNulls<ResultReceiver>(size)
        15 -> arrayOfNulls<AppInfoTable>(size)
        16 -> arrayOfNulls<EventMessage>(size)
        17 -> arrayOfNulls<ActivityResult>(size)
        18 -> arrayOfNulls<IntentSenderRequest>(size)
        19 -> arrayOfNulls<PictureFrame>(size)
        20 -> arrayOfNulls<VorbisComment>(size)
        21 -> arrayOfNulls<IcyHeaders>(size)
        22 -> arrayOfNulls<IcyInfo>(size)
        23 -> arrayOfNulls<ApicFrame>(size)
        24 -> arrayOfNulls<BinaryFrame>(size)
        25 -> arrayOfNulls<ChapterFrame>(size)
        26 -> arrayOfNulls<ChapterTocFrame>(size)
        27 -> arrayOfNulls<CommentFrame>(size)
        28 -> arrayOfNulls<GeobFrame>(size)
        else -> arrayOfNulls<InternalFrame>(size)
    }
}

/*
 * Call sites written as constructor calls on media, session and activity-result classes end up
 * going through public entry points instead. Each function named after a media3, media-compat or
 * versionedparcelable class takes a Parcel already positioned at that object's data and returns
 * what the class's CREATOR reads from there. RatingCompat instead fills a short-lived parcel of
 * its own and reads it back. MediaDescriptionCompat and IntentSenderRequest pass their arguments
 * through the library builders.
 */
package app.parcel

import android.content.Intent
import android.content.IntentSender
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.os.Parcel
import android.support.v4.media.MediaDescriptionCompat
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.RatingCompat
import androidx.activity.result.IntentSenderRequest
import androidx.media3.common.DrmInitData
import androidx.media3.container.MdtaMetadataEntry
import androidx.media3.container.Mp4LocationData
import androidx.media3.container.Mp4TimestampData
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

// The constructors ParcelCreator calls are not public in the served libraries; these hand the same
// reads to each class's public CREATOR (or builder), so the kinds read exactly what the classes write.

fun MdtaMetadataEntry(parcel: Parcel): MdtaMetadataEntry = MdtaMetadataEntry.CREATOR.createFromParcel(parcel)
/**
 * Each reader consumes the object's data from the parcel's current position and leaves the
 * position just past it, so objects written one after another must be read back in the same order.
 */
fun Mp4LocationData(parcel: Parcel): Mp4LocationData = Mp4LocationData.CREATOR.createFromParcel(parcel)
fun Mp4TimestampData(parcel: Parcel): Mp4TimestampData = Mp4TimestampData.CREATOR.createFromParcel(parcel)
fun DrmInitData(parcel: Parcel): DrmInitData = DrmInitData.CREATOR.createFromParcel(parcel)
fun MediaMetadataCompat(parcel: Parcel): MediaMetadataCompat = MediaMetadataCompat.CREATOR.createFromParcel(parcel)
fun ParcelImpl(parcel: Parcel): ParcelImpl = ParcelImpl.CREATOR.createFromParcel(parcel)
fun EventMessage(parcel: Parcel): EventMessage = EventMessage.CREATOR.createFromParcel(parcel)
fun PictureFrame(parcel: Parcel): PictureFrame = PictureFrame.CREATOR.createFromParcel(parcel)
fun VorbisComment(parcel: Parcel): VorbisComment = VorbisComment.CREATOR.createFromParcel(parcel)
fun IcyHeaders(parcel: Parcel): IcyHeaders = IcyHeaders.CREATOR.createFromParcel(parcel)
fun IcyInfo(parcel: Parcel): IcyInfo = IcyInfo.CREATOR.createFromParcel(parcel)
fun ApicFrame(parcel: Parcel): ApicFrame = ApicFrame.CREATOR.createFromParcel(parcel)
fun BinaryFrame(parcel: Parcel): BinaryFrame = BinaryFrame.CREATOR.createFromParcel(parcel)
fun ChapterFrame(parcel: Parcel): ChapterFrame = ChapterFrame.CREATOR.createFromParcel(parcel)
fun ChapterTocFrame(parcel: Parcel): ChapterTocFrame = ChapterTocFrame.CREATOR.createFromParcel(parcel)
fun CommentFrame(parcel: Parcel): CommentFrame = CommentFrame.CREATOR.createFromParcel(parcel)
fun GeobFrame(parcel: Parcel): GeobFrame = GeobFrame.CREATOR.createFromParcel(parcel)
fun InternalFrame(parcel: Parcel): InternalFrame = InternalFrame.CREATOR.createFromParcel(parcel)

/** RatingCompat's (style, value) constructor is private; its CREATOR reads exactly these two values. */
fun RatingCompat(ratingStyle: Int, ratingValue: Float): RatingCompat {
    // obtain takes a parcel from the platform pool, and the finally block hands it back even when
    // createFromParcel throws.
    val parcel = Parcel.obtain()
    try {
        // The int goes first and the float second because the CREATOR reads them in that order;
        // swapping the writes would misread both values.
        parcel.writeInt(ratingStyle)
        parcel.writeFloat(ratingValue)
        // After the two writes the position sits at byte 8 (a 4-byte int plus a 4-byte float), so
        // rewinding to 0 makes the read start at the style.
        parcel.setDataPosition(0)
        return RatingCompat.CREATOR.createFromParcel(parcel)
    } finally {
        parcel.recycle()
    }
}

/**
 * Every argument goes to the Builder setter for the same field, then build() creates the
 * description.
 */
fun MediaDescriptionCompat(
    mediaId: String?, title: CharSequence?, subtitle: CharSequence?, description: CharSequence?,
    iconBitmap: Bitmap?, iconUri: Uri?, extras: Bundle?, mediaUri: Uri?,
): MediaDescriptionCompat = MediaDescriptionCompat.Builder().setMediaId(mediaId).setTitle(title).setSubtitle(subtitle)
    .setDescription(description).setIconBitmap(iconBitmap).setIconUri(iconUri).setExtras(extras).setMediaUri(mediaUri)
    .build()

/**
 * Builder.setFlags takes the values before the mask, which is the reverse of this function's
 * parameter order, so the two ints swap places on the way in.
 */
fun IntentSenderRequest(intentSender: IntentSender, fillInIntent: Intent?, flagsMask: Int, flagsValues: Int): IntentSenderRequest =
    IntentSenderRequest.Builder(intentSender).setFillInIntent(fillInIntent).setFlags(flagsValues, flagsMask).build()

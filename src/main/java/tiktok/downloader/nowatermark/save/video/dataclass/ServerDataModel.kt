/*
 * Carries one fetched post's share link, name, caption and media fields as a Parcelable, so it can
 * travel inside Android bundles and intents.
 */
package tiktok.downloader.nowatermark.save.video.dataclass

import android.os.Parcel
import android.os.Parcelable
import parcel.ParcelCreatorHolder

data class ServerDataModel(
    val shareLink: String,
    val name: String,
    val caption: String,
    val video: String,
    val wmVide: String?,
    val cover: String,
    val liveCover: String?,
    val music: String?,
    val musicCaption: String?,
    val musicCover: String?,
    val avatar: String?,
    val images: String
): Parcelable {

    /**
     * Returns 0 because no file descriptors are written.
     */
    override fun describeContents() = 0

    /**
     * Fields are written in declaration order, so whatever ParcelCreatorHolder uses to read them
     * back must follow the same order. The nullable fields rely on writeString accepting null.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(shareLink)
        parcel.writeString(name)
        parcel.writeString(caption)
        parcel.writeString(video)
        parcel.writeString(wmVide)
        parcel.writeString(cover)
        parcel.writeString(liveCover)
        parcel.writeString(music)
        parcel.writeString(musicCaption)
        parcel.writeString(musicCover)
        parcel.writeString(avatar)
        parcel.writeString(images)
    }

    companion object {
        @JvmField
        val CREATOR = ParcelCreatorHolder()
    }
}

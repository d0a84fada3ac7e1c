/*
 * Rebuilds a ServerDataModel from a Parcel for Android's Parcelable machinery.
 */
package parcel

import android.os.Parcel
import android.os.Parcelable
import tiktok.downloader.nowatermark.save.video.dataclass.ServerDataModel

/** Reads a ServerDataModel back: the twelve strings in the order writeToParcel wrote them. */
class ParcelCreatorHolder : Parcelable.Creator<ServerDataModel> {
    /**
     * Reads must follow the write order; the six !! reads throw on a written null, and the other
     * six may return null.
     */
    override fun createFromParcel(parcel: Parcel): ServerDataModel = ServerDataModel(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()!!
    )

    /**
     * Typed arrays for Parcel to fill, with every slot starting null.
     */
    override fun newArray(size: Int): Array<ServerDataModel?> = arrayOfNulls(size)
}

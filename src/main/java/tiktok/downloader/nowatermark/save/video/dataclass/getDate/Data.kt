/*
 * Holds the JSON fields that Gson maps by their SerializedName keys. Every field is a nullable var
 * defaulting to null, so keys absent from the JSON stay null instead of failing.
 */
package tiktok.downloader.nowatermark.save.video.dataclass.getDate

import com.google.gson.annotations.SerializedName

data class Data (
    @SerializedName("name") var name : String? = null,
    @SerializedName("caption") var caption : String? = null,
    @SerializedName("video") var video : String? = null,
    @SerializedName("wmVide") var wmVide : String? = null,
    @SerializedName("cover") var cover : String? = null,
    @SerializedName("liveCover") var liveCover : String? = null,
    @SerializedName("music") var music : String? = null,
    @SerializedName("musicCaption") var musicCaption : String? = null,
    @SerializedName("musicCover") var musicCover : String? = null,
    @SerializedName("avatar") var avatar : String? = null,
    @SerializedName("images") var images : String? = null
)

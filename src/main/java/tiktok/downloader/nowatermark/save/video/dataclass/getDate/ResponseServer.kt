package tiktok.downloader.nowatermark.save.video.dataclass.getDate

import com.google.gson.annotations.SerializedName

/** The media API's reply: the post's media, or no data. */
data class ResponseServer(
    @SerializedName("data") var data: Data? = null
)

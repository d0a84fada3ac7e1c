package tiktok.downloader.nowatermark.save.video.dataclass.getDate

import com.google.gson.annotations.SerializedName as c_2

/** The media API's reply: the post's media, or no data. */
data class ResponseServer(
    @c_2("data") var data: Data? = null
)

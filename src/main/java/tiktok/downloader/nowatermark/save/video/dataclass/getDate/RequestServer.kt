/*
 * Wraps a single link that Gson writes under the JSON key "link".
 */
package tiktok.downloader.nowatermark.save.video.dataclass.getDate

import com.google.gson.annotations.SerializedName

data class RequestServer(
    @SerializedName("link")
    var link: String
)

package tiktok.downloader.nowatermark.save.video.dataclass.getDate

import v7.c_2

/**
 * link is non-null with no default, so every request must carry one.
 */
data class RequestServer(
    @c_2("link")
    var link: String
)

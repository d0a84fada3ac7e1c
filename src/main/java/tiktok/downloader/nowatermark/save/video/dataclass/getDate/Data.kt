package tiktok.downloader.nowatermark.save.video.dataclass.getDate

import v7.c_2

/**
 * Every field is nullable and defaults to null, so an instance can be built with any field absent.
 * Callers must null-check.
 */
data class Data (
    @c_2("name") var name : String? = null,
    @c_2("caption") var caption : String? = null,
    @c_2("video") var video : String? = null,
    @c_2("wmVide") var wmVide : String? = null,
    @c_2("cover") var cover : String? = null,
    @c_2("liveCover") var liveCover : String? = null,
    @c_2("music") var music : String? = null,
    @c_2("musicCaption") var musicCaption : String? = null,
    @c_2("musicCover") var musicCover : String? = null,
    @c_2("avatar") var avatar : String? = null,
    @c_2("images") var images : String? = null
)

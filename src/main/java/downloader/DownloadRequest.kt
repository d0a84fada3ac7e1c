/*
 * Sending starts in the constructor: the property initializer builds the call for link, and init
 * enqueues it. The two result methods turn the reply's data into a ServerDataModel for the view,
 * and missing optional text becomes an empty string.
 */
package downloader

import android.content.Context
import api.MediaApi
import api.RequestListener
import app.bridge.WrapperAdapter
import callbacks.ViewModelCallback
import retrofit2.Call
import tiktok.downloader.nowatermark.save.video.dataclass.ServerDataModel
import tiktok.downloader.nowatermark.save.video.dataclass.getDate.RequestServer
import tiktok.downloader.nowatermark.save.video.dataclass.getDate.ResponseServer

/**
 * Asks the media API for the post behind [link] as soon as it is made; the reply comes back through
 * WrapperAdapter.onResponse to onImagesResult, onVideoResult or [view]'s showMessage.
 */
class DownloadRequest(val link: String, context: Context, @JvmField val view: Any?) {

    @JvmField
    var pendingCall: Call<ResponseServer>? = MediaApi.create(context).getData(RequestServer(link))

    init {
        // Initializers run in declaration order, so pendingCall is already set here; an init block
        // placed above the property would see null.
        pendingCall!!.enqueue(WrapperAdapter(RequestListener(ViewModelCallback(this, 11)), 10) as retrofit2.Callback<ResponseServer>)
    }

    /**
     * Image posts: images must be present, and video may be absent.
     */
    fun onImagesResult(server: ResponseServer) {
        val data = server.data!!
        (view as ViewModelCallback).showResult(
            ServerDataModel(link, data.name ?: "", data.caption ?: "", data.video ?: "", data.wmVide, data.cover ?: "",
                data.liveCover, data.music, data.musicCaption, data.musicCover, data.avatar, data.images!!)
        )
    }

    /**
     * Video posts: video must be present, and images becomes empty.
     */
    fun onVideoResult(server: ResponseServer) {
        val data = server.data!!
        (view as ViewModelCallback).showResult(
            ServerDataModel(link, data.name ?: "", data.caption ?: "", data.video!!, data.wmVide, data.cover ?: "",
                data.liveCover, data.music, data.musicCaption, data.musicCover, data.avatar, "")
        )
    }
}
